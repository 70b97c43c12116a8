/*
 * Wires the settings screen. Five rows get click listeners that forward, by a numeric source id,
 * to a MyViewModel method with the root's Context. The log row is shown or hidden according to a
 * stored preference. executeBindings acts only on the full-invalidate bit 0x2, where it attaches
 * the listeners and reads the preference. setViewModel sets bit 0x1, which changes no view; clicks
 * read whichever mViewModel is current at click time. The personalization row, title bar and ad
 * container get no bindings.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;
import com.oblanor.jxlcam.generated.callback.OnClickListener;
import com.oblanor.jxlcam.ui.main.my.MyViewModel;
import com.oblanor.jxlcam.utils.SharedPreferencesUtils;
import com.dormenix.rtcustomviews.SettingView;
import com.dormenix.rtcustomviews.TitleBarView;

public class FragmentMyBindingImpl extends FragmentMyBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no expressions; mapping them to slots 6, 7 and 8 makes
        // mapBindings include them in the nine-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.btn_Personalization, 7);
        sViewsWithIds.put(R.id.feed_ad, 8);
    }

    /**
     * Bit 0x1 means the view model was set and 0x2 means a full invalidate.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Each listener wraps this object and a source id: mCallback1 uses id 1 (FAQ), mCallback3 id 2
     * (privacy), mCallback4 id 3 (suggestion), mCallback5 id 4 (as_jxlcam) and mCallback6 id 5
     * (log).
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 4 is asJxlcam, 1 faq, 5 log, 7 personalization, 2 privacy, 3 suggestion, 8
        // feedAd and 6 titleBar.
        super(bindingComponent, root, 0
            , (SettingView) bindings[4]
            , (SettingView) bindings[1]
            , (SettingView) bindings[5]
            , (SettingView) bindings[7]
            , (SettingView) bindings[2]
            , (SettingView) bindings[3]
            , (LinearLayoutCompat) bindings[8]
            , (TitleBarView) bindings[6]
            );
        // btnPersonalization is not cleared because it is an id-only view with no binding tag.
        this.btnAsJxlcam.setTag(null);
        this.btnFaq.setTag(null);
        this.btnLog.setTag(null);
        this.btnPrivacy.setTag(null);
        this.btnSuggestion.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 4);
        mCallback6 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the view model's variable id; any other id returns false.
        if (9 == variableId) {
            setViewModel((MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is outside executeBindings' 0x2 mask, so the rebind leaves the views as they
            // are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags under the lock, so changes made during the pass are kept.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean concealFunctional = false;
        int btnLogVisibility = 0;
        MyViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {

                // read SharedPreferencesUtils.getConcealFunctional(getRoot().getContext())
                concealFunctional = ViewDataBinding.safeUnbox(SharedPreferencesUtils.getConcealFunctional(getRoot().getContext()));

            if((dirtyFlags & 0x2L) != 0) {
                if(concealFunctional) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read SharedPreferencesUtils.getConcealFunctional(getRoot().getContext()) ? 0 : 8
            btnLogVisibility = ((concealFunctional) ? (0) : (8));
        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.btnAsJxlcam.setOnClickListener(mCallback5);
            this.btnFaq.setOnClickListener(mCallback1);
            this.btnLog.setOnClickListener(mCallback6);
            this.btnLog.setVisibility(btnLogVisibility);
            this.btnPrivacy.setOnClickListener(mCallback3);
            this.btnSuggestion.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to the OnClickListener wrapper when it was built in the
        // constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A click while no view model is set does nothing.
                    viewModel.btn_faq(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.btn_privacy(getRoot().getContext());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.btn_suggestion(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                MyViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.btn_as_jxlcam(getRoot().getContext());
                }
                break;
            }
            // Id 5 comes from the log row, whose listener is attached even while the row is
            // hidden.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                MyViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.btn_app_log(getRoot().getContext());
                }
                break;
            }
        }
    }
}
