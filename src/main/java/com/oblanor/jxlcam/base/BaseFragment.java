/*
 * Base fragment holding a title string, Navigation helpers and a single loading dialog.
 * showLoadDialog creates the dialog on first use and reuses it afterwards, and onStop hides it so
 * it does not stay up over a stopped fragment. The navigation helpers do nothing until the
 * fragment has a view.
 */
package com.oblanor.jxlcam.base;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.oblanor.rtbasemodule.customizeviews.LoadingDialog;

public abstract class BaseFragment extends Fragment {

    /**
     * Stays empty when the no-argument constructor is used.
     */
    private String titleName = "";

    public BaseFragment(String titleName) {
        this.titleName = titleName;
    }

    public BaseFragment() { }

    private LoadingDialog dialog = null;


    public String getTitleName() {
        return titleName;
    }


    @Override
    public void onStop() {
        super.onStop();
        cloaseLoadDialog();
    }

    /**
     * The int is a navigation resource id passed straight to navigate.
     */
    protected void startFragment(int fragment) {
        if (getView() == null) {
            return;
        }
        NavController controller = Navigation.findNavController(getView());
        controller.navigate(fragment);
    }

    protected void finish() {
        if (getView() == null) {
            return;
        }
        NavController controller = Navigation.findNavController(getView());
        // navigateUp returns false when there is nothing to go back to, and in that case the
        // hosting activity is finished instead.
        if (controller.navigateUp()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        getActivity().finish();
    }

    protected void showLoadDialog(String msg) {
        if (getContext() == null) {
            return;
        }
        // The message given on the first call is set at creation; later calls replace it only when
        // non-empty, so null or "" keeps the previous text.
        if (dialog == null) {
            dialog = new LoadingDialog(getContext(), msg);
        } else if (!TextUtils.isEmpty(msg)) {
            dialog.setMsg(msg);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Only dismisses the dialog and keeps the instance, so the next showLoadDialog reuses it.
     */
    protected void cloaseLoadDialog() {
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
