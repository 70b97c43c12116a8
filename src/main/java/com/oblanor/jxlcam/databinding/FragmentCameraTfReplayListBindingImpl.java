/*
 * Connects the replay list layout to its view model through a five-bit mask of pending changes.
 * Three LiveData values are watched: calendarMonth raises 0x1, onSearchRecord raises 0x2 and date
 * raises 0x4. Replacing the view model raises 0x8, and invalidateAll sets 0x10. executeBindings
 * takes a snapshot of the mask and clears it, then recomputes only the groups whose mask overlaps
 * the snapshot. The groups are the title from date, the month text view from calendarMonth, and
 * one text view's visibility from onSearchRecord. Each observed LiveData is re-registered in its
 * slot whenever its group is recomputed.
 */
package com.oblanor.jxlcam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblanor.jxlcam.R;

public class FragmentCameraTfReplayListBindingImpl extends FragmentCameraTfReplayListBinding {

	@Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no expression go into slots 4 to 7; slots 0 to 3 hold the
        // root, the title bar and the two bound text views.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.calendarLayout, 6);
        sViewsWithIds.put(R.id.calendarView, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentCameraTfReplayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, one for the root and one for each view mapped by tag or id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCameraTfReplayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0 calendarMonth, 1 onSearchRecord and 2 date, which
        // match the ids in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.haibin.calendarview.CalendarView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.oblanor.rtbasemodule.customizeviews.TitleBarView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view with an expression has its tag reset to null once it has been located.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the rebind-all bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask used by executeBindings, so all three groups run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.oblanor.jxlcam.ui.camera.tfReplay.list.CameraTFPlaybackListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.oblanor.jxlcam.ui.camera.tfReplay.list.CameraTFPlaybackListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in 0x1c, 0x19 and 0x1a, so a new model refreshes the title, the month text
            // and the visibility together, and re-registers all three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot used when the LiveData was registered; any slot not listed
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCalendarMonth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOnSearchRecord((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCalendarMonth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCalendarMonth, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, raises the bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in mask 0x19 alone, so a new month updates only mboundView3. With
                    // a mask of 0x1, mask 0x1c and mask 0x1a both test as zero.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnSearchRecord(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnSearchRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in mask 0x1a, so only the visibility of mboundView2 is
                    // recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is in mask 0x1c, so only the title bar text is recomputed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under the lock, so updates posted during this pass set fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDateGetValueString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDate = null;
        com.oblanor.jxlcam.ui.camera.tfReplay.list.CameraTFPlaybackListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCalendarMonth = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOnSearchRecordGetValueViewVISIBLEGONE = 0;
        java.lang.String viewModelCalendarMonthGetValue = null;
        java.lang.Boolean viewModelOnSearchRecordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOnSearchRecord = null;

        // 0x1f is every bit, so this outer block runs whenever anything is pending.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1c is the date bit plus the view-model and rebind-all bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                }
                // When no view model is set, this passes null and slot 2 stops observing the old
                // LiveData.
                updateLiveDataRegistration(2, viewModelDate);


                // If date or its value is null, String.valueOf turns it into the four-character
                // text "null", which the title bar then receives.
                if (viewModelDate != null) {
                    // read viewModel.date.getValue()
                    viewModelDateGetValueString = viewModelDate.getValue();
                }


                // read String.valueOf(viewModel.date.getValue())
                viewModelDateGetValueString = java.lang.String.valueOf(viewModelDateGetValueString);
            }

            // 0x19 is the month bit plus the view-model and rebind-all bits; the value is passed
            // to the text view as is, including null.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.calendarMonth
                    viewModelCalendarMonth = viewModel.getCalendarMonth();
                }
                updateLiveDataRegistration(0, viewModelCalendarMonth);


                if (viewModelCalendarMonth != null) {
                    // read viewModel.calendarMonth.getValue()
                    viewModelCalendarMonthGetValue = viewModelCalendarMonth.getValue();
                }
            }
        }
        // 0x1a is the search bit plus the view-model and rebind-all bits.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.onSearchRecord
                    viewModelOnSearchRecord = viewModel.getOnSearchRecord();
                }
                updateLiveDataRegistration(1, viewModelOnSearchRecord);


                if (viewModelOnSearchRecord != null) {
                    // read viewModel.onSearchRecord.getValue()
                    viewModelOnSearchRecordGetValue = viewModelOnSearchRecord.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onSearchRecord.getValue())
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOnSearchRecordGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOnSearchRecordGetValue);
            // safeUnbox has turned a null value or a missing model into false. So mboundView2 is
            // VISIBLE only when onSearchRecord holds true, and GONE otherwise.
            if((dirtyFlags & 0x1aL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelOnSearchRecordGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.onSearchRecord.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelOnSearchRecordGetValueViewVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOnSearchRecordGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // This runs under the same mask that computed the value, so it never applies the
            // default of 0.
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOnSearchRecordGetValueViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // This runs under the same mask that read the month, so the null default is written
            // only when the model or its value is actually null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCalendarMonthGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The title shows the date text. With a mask of 0x4, only this group and the date read
            // above run.
            this.titleBar.titlebar_name(viewModelDateGetValueString);
        }
    }
    // dirty bits: 0x1 viewModel.calendarMonth, 0x2 viewModel.onSearchRecord, 0x4 viewModel.date, 0x8 viewModel, 0x10 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
