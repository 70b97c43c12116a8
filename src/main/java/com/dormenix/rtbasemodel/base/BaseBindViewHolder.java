/*
 * RecyclerView view holder built from a data-binding object: the binding's root becomes the item
 * view, and getBinding returns the binding itself.
 */
package com.dormenix.rtbasemodel.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseBindViewHolder<VDB extends ViewDataBinding> extends RecyclerView.ViewHolder {

    VDB mDataBinding;

    public BaseBindViewHolder(VDB dataBinding) {

        super(dataBinding.getRoot());

        mDataBinding = dataBinding;

    }


    public VDB getBinding() {

        return mDataBinding;

    }
}
