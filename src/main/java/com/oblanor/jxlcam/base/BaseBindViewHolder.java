/*
 * RecyclerView view holder that keeps its item's data binding, so adapters can reach bound views
 * through getBinding; the item view is the binding's root.
 */
package com.oblanor.jxlcam.base;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseBindViewHolder<VDB extends ViewDataBinding> extends RecyclerView.ViewHolder {

    VDB mDataBinding;

    public BaseBindViewHolder(@NonNull VDB itemView) {
        super(itemView.getRoot());
        this.mDataBinding = itemView;
    }

    public VDB getBinding() {
        return mDataBinding;
    }
}
