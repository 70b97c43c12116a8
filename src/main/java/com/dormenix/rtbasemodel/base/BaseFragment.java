/*
 * Generic base fragment that pairs a BaseAndroidViewModel subclass with a data binding, both
 * supplied by the abstract init methods. The view model is created in onCreate and the binding is
 * inflated in onCreateView. The view model's toast and loading LiveData are observed in
 * onViewCreated, so subclasses get toasts and a loading dialog without extra code. The view model
 * is also registered as a lifecycle observer from onCreateView until onDestroy.
 */
package com.dormenix.rtbasemodel.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dormenix.rtbasemodel.customViews.LoadingDialog;

public abstract class BaseFragment<T extends BaseAndroidViewModel, B extends ViewDataBinding> extends Fragment {

    protected T mViewModel;
    protected B mBinding;
    private LoadingDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, because onCreateView and onViewCreated both use
        // mViewModel.
        mViewModel = initViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = initBinding(inflater,container);
        // Binding expressions follow the host activity's lifecycle, not the fragment's view
        // lifecycle.
        mBinding.setLifecycleOwner(getActivity());
        getLifecycle().addObserver(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These observers are bound to the view lifecycle and are removed with the view; the
        // getContext() checks remain as a guard.
        mViewModel.getToastMsg().observe(getViewLifecycleOwner(), s -> {
            if (!TextUtils.isEmpty(s) && getContext() != null) {
                Toast.makeText(getContext().getApplicationContext(), s, Toast.LENGTH_SHORT).show();
            }
        });
        mViewModel.getLoadingDialog().observe(getViewLifecycleOwner(), s -> {
            // A null or empty message, or a missing context, dismisses the dialog instead of
            // showing it.
            if (!TextUtils.isEmpty(s) && getContext() != null) {
                showLoadDialog(s);
            } else {
                cloaseLoadDialog();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        cloaseLoadDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(mViewModel);
    }

    /**
     * Goes through the host activity's back handling, so the fragment must be attached when this
     * is called.
     */
    public void finish(){
        getActivity().onBackPressed();
    }


    /**
     * 打开，加载框并显示信息
     *
     * @param msg     显示的消息
     */
    private void showLoadDialog( String msg) {
        if (getContext() == null) return;
        // Created once with the message it first receives; later calls replace the text only when
        // the message is non-empty.
        if (dialog == null)
            dialog = new LoadingDialog(getContext(), msg);
        else {
            if (!TextUtils.isEmpty(msg)) {
                dialog.setMsg(msg);
            }
        }
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * 关闭加载框
     */
    private void cloaseLoadDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    //返回View model（子类必须实现）
    protected abstract T initViewModel();
    //返回View databinding（子类必须实现）
    protected abstract B initBinding(LayoutInflater inflater, @Nullable ViewGroup container);

}
