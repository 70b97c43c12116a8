/*
 * Keeps two parallel lists, names and listeners, which addButton extends together, so index i of
 * each describes the same row. The inner adapter draws the rows from names and, on a tap, looks up
 * the listener by the row's current adapter position.
 */
package com.oblanor.rtbasemodule.customizeviews.bottomSheetDialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.oblanor.rtbasemodule.databinding.DialogBottomSheetBinding;
import com.oblanor.rtbasemodule.databinding.ItemBottomButtonBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a title and a list of text buttons, one row per addButton call, in call order.
 * A tap hands the dialog to the button's listener; the listener decides whether to dismiss it.
 */
public class RTButtonBottomSheetDialog extends BottomSheetDialog {

    public interface OnButtonClickListener {
        void onClick(RTButtonBottomSheetDialog dialog, View button);
    }

    private final DialogBottomSheetBinding binding;
    /**
     * Parallel to listeners; only addButton writes to either list, so their sizes stay equal.
     */
    private final List<String> names = new ArrayList<>();
    private final List<OnButtonClickListener> listeners = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemBottomButtonBinding item = ItemBottomButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // bind wraps the already inflated row view again on each bind; the holder keeps no
            // binding.
            ItemBottomButtonBinding item = ItemBottomButtonBinding.bind(holder.itemView);
            item.tvName.setText(names.get(position));
            holder.itemView.setOnClickListener(v -> {
                // Read at click time. NO_POSITION, for a row no longer in the adapter, is ignored,
                // as is a button added with a null listener, so such a row shows but does nothing.
                int index = holder.getBindingAdapterPosition();
                if (index != RecyclerView.NO_POSITION && listeners.get(index) != null) {
                    listeners.get(index).onClick(RTButtonBottomSheetDialog.this, v);
                }
            });
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    };

    public RTButtonBottomSheetDialog(@NonNull Context context) {
        super(context);
        // Inflated without a parent, then placed in the sheet by setContentView below.
        binding = DialogBottomSheetBinding.inflate(LayoutInflater.from(getContext()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // The close button always dismisses, whatever the button listeners do.
        binding.btnClose.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
    }

    public void setTitle(String name) {
        binding.tvName.setText(name);
    }

    public void addButton(String name, OnButtonClickListener listener) {
        names.add(name);
        listeners.add(listener);
        // Notifies only the new last row: the third addButton inserts at index 2, so existing rows
        // are not rebound.
        adapter.notifyItemInserted(names.size() - 1);
    }
}
