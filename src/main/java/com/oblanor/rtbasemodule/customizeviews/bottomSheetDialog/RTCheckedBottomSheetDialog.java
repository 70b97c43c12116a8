/*
 * A bottom sheet whose rows come from three parallel lists (names, checked flags, listeners) that
 * addButton appends to together and the adapter reads by the same index. The constructor wires the
 * list and the close button before setContentView, so rows may be added before or after show(). A
 * tap on a row looks up its current position, then calls that row's listener with this dialog, the
 * index and the name. The checked marks are fixed when added: nothing here changes them after a
 * tap.
 */
package com.oblanor.rtbasemodule.customizeviews.bottomSheetDialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.oblanor.rtbasemodule.R;
import com.oblanor.rtbasemodule.databinding.DialogBottomSheetBinding;
import com.oblanor.rtbasemodule.databinding.ItemBottomSheetBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with a title and a list of options, each marked checked or not, in addButton call
 * order. A tap hands the dialog, the option's index and its text to the option's listener; the
 * listener decides whether to dismiss it.
 */
public class RTCheckedBottomSheetDialog extends BottomSheetDialog {

    /**
     * Called on a row tap. The dialog stays open unless the implementation dismisses it.
     */
    public interface OnCheckedClickListener {
        void onClick(RTCheckedBottomSheetDialog dialog, int index, String text);
    }

    private final DialogBottomSheetBinding binding;
    /**
     * Index i in names, checks and listeners always describes the same row, because addButton is
     * the only method that writes to them.
     */
    private final List<String> names = new ArrayList<>();
    private final List<Boolean> checks = new ArrayList<>();
    private final List<OnCheckedClickListener> listeners = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemBottomSheetBinding item = ItemBottomSheetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemBottomSheetBinding item = ItemBottomSheetBinding.bind(holder.itemView);
            item.tvName.setText(names.get(position));
            item.checked.setImageResource(checks.get(position) ? R.mipmap.checked_on : R.mipmap.checked_off);
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time, not captured at bind time, so the index stays
                // correct once rows are inserted. NO_POSITION, which occurs while a change is
                // still pending, ignores the tap.
                int index = holder.getBindingAdapterPosition();
                // A row added with a null listener does nothing when tapped.
                if (index != RecyclerView.NO_POSITION && listeners.get(index) != null) {
                    listeners.get(index).onClick(RTCheckedBottomSheetDialog.this, index, names.get(index));
                }
            });
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    };

    public RTCheckedBottomSheetDialog(@NonNull Context context) {
        super(context);
        // Inflated without a parent, since setContentView below places the root in the sheet.
        binding = DialogBottomSheetBinding.inflate(LayoutInflater.from(getContext()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // The close button dismisses the sheet without calling any row listener.
        binding.btnClose.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
    }

    public void setTitle(String name) {
        binding.tvName.setText(name);
    }

    public void addButton(String name, boolean checked, OnCheckedClickListener listener) {
        names.add(name);
        checks.add(checked);
        listeners.add(listener);
        // The new row is always the last one: with three rows already added, the fourth is
        // inserted at index 3.
        adapter.notifyItemInserted(names.size() - 1);
    }
}
