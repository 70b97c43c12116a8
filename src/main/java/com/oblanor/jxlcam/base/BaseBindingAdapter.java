package com.oblanor.jxlcam.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mDataList: subclasses make and fill the rows in onCreateVH / onBindVH;
 * onRefreshData replaces the rows, onLoadMoreData appends to them, clear empties the list.
 */
public abstract class BaseBindingAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    public List<T> mDataList = new ArrayList<>();
    private final List<Runnable> onListAttached = new ArrayList<>();
    private final List<Runnable> onListDetached = new ArrayList<>();

    public BaseBindingAdapter(Context context) {
        this.mContext = context;
    }

    public abstract VH onCreateVH(ViewGroup parent, int viewType);

    public abstract void onBindVH(VH holder, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateVH(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindVH(holder, position);
    }

    /**
     * Observes data with no lifecycle owner: the observer is added now, removed while the list is
     * detached from the window and added again when the list is attached.
     */
    protected <D> void observeWhileAttached(LiveData<D> data, Observer<D> observer) {
        data.observeForever(observer);
        onListAttached.add(() -> data.observeForever(observer));
        onListDetached.add(() -> data.removeObserver(observer));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                for (Runnable r : onListAttached) r.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                for (Runnable r : onListDetached) r.run();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void onRefreshData(List<T> list) {
        List<T> data = new ArrayList<>(list);
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void onLoadMoreData(List<T> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }
}
