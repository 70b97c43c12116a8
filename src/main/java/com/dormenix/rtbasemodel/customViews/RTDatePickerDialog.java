/*
 * Bottom-sheet dialog with three number pickers for year, month and day. One shared value-change
 * listener keeps the day range valid for the chosen month. setDate must be called first, since it
 * alone sets the picker ranges and starting values. Each change updates newYear, newMonth and
 * newDay and is reported to the date-changed listener. The OK button passes those three fields to
 * the click listener and dismisses the dialog.
 */
package com.dormenix.rtbasemodel.customViews;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dormenix.rtbasemodel.R;

public class RTDatePickerDialog extends BottomSheetDialog implements NumberPicker.OnValueChangeListener {

    private TextView tv_picker_name;
    private NumberPicker yearSpinner, monthSpinner, daySpinner;

    /**
     * Selected date, kept in step with the pickers; these are the values both listeners receive.
     */
    private int newYear = 2020, newMonth = 1, newDay = 1;
    private OnDateChangedListener mOnDateChangedListener = null;
    private OnClickListener mOnClickListener;

    public RTDatePickerDialog(@NonNull Context context) {
        super(context);
        initView();

    }

    public RTDatePickerDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initView();

    }

    protected RTDatePickerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_switch, null);
        tv_picker_name = view.findViewById(R.id.tv_picker_name);
        // The layout's picker ids run in reverse order: number_picker_3 is the year and
        // number_picker_1 is the day.
        yearSpinner = (NumberPicker) view.findViewById(R.id.number_picker_3);
        monthSpinner = (NumberPicker) view.findViewById(R.id.number_picker_2);
        daySpinner = (NumberPicker) view.findViewById(R.id.number_picker_1);

        // The tags let the shared onValueChange tell the three pickers apart.
        yearSpinner.setTag("yearSpinner");
        monthSpinner.setTag("monthSpinner");
        daySpinner.setTag("daySpinner");

        yearSpinner.setOnValueChangedListener(this);
        monthSpinner.setOnValueChangedListener(this);
        daySpinner.setOnValueChangedListener(this);


        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            if (mOnClickListener != null)
                mOnClickListener.onClick(newYear, newMonth, newDay);
            // The dialog closes on OK even when no click listener is set.
            dismiss();
        });

        setContentView(view);
    }

    public void setTitle(String name) {
        tv_picker_name.setText(name);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        String tag = (String) picker.getTag();
        switch (tag) {
            case "yearSpinner":
                newYear = newVal;
                // A year change can shorten February: going from 29 February 2024 to 2023 drops
                // the maximum to 28, the picker clamps 29 to 28, and newDay reads back 28.
                daySpinner.setMaxValue(getDayVal(newYear, newMonth));
                // 最大值变小时选中的日期会被截断
                newDay = daySpinner.getValue();
                break;
            case "monthSpinner":
                newMonth = newVal;
                // From 31 January, choosing April lowers the maximum to 30, so newDay becomes 30.
                daySpinner.setMaxValue(getDayVal(newYear, newMonth));
                newDay = daySpinner.getValue();
                break;
            case "daySpinner":
                newDay = newVal;
                break;
        }


        // Fires after every picker change, once the three fields hold the updated date.
        if (mOnDateChangedListener != null) {
            mOnDateChangedListener.onValueChange(newYear, newMonth, newDay);
        }

    }

    public void setDate(int year, int month, int day) {

        newYear = year;
        newMonth = month;
        newDay = day;

        // Each range is set before its setValue because NumberPicker clamps a value to its current
        // range; the day range uses the new year and month.
        yearSpinner.setMinValue(2000);
        yearSpinner.setMaxValue(2100);
        yearSpinner.setValue(newYear);
        monthSpinner.setMinValue(1);
        monthSpinner.setMaxValue(12);
        monthSpinner.setValue(newMonth);
        daySpinner.setMinValue(1);
        daySpinner.setMaxValue(getDayVal(newYear, newMonth));
        daySpinner.setValue(newDay);
    }

    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.mOnDateChangedListener = onDateChangedListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * 获取月份天数
     *
     * @param year
     * @param month
     */
    private int getDayVal(int year, int month) {
        // Any month not matched here, including one outside 1 to 12, falls through to 31.
        if (month == 4 || month == 6 || month == 9 || month == 11) {
            return 30;
        } else if (month == 2) {
            // Gregorian leap years give 29 days, e.g. 2024 gives 29, 2023 and 2100 give 28.
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                return 29;
            } else {
                return 28;
            }
        }
        return 31;
    }

    public interface OnDateChangedListener {
        void onValueChange(int year, int month, int day);
    }

    public interface OnClickListener {
        void onClick(int year, int month, int day);
    }
}
