/*
 * Bottom-sheet dialog with three NumberPicker wheels for year, month and day, whose current choice
 * is held in newYear, newMonth and newDay. Every wheel reports to onValueChange, which tells the
 * wheels apart by string tag, updates the matching field, refits the day range to the month and
 * passes the date to an optional change listener. The OK button hands the same fields to the click
 * listener and closes the dialog. setDate is the only place that sets the wheels' ranges and
 * starting values.
 */
package com.oblanor.rtbasemodule.customizeviews;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.oblanor.rtbasemodule.R;

/**
 * 时间弹框
 */
public class RTDatePickerDialog extends BottomSheetDialog implements NumberPicker.OnValueChangeListener {

    /**
     * These defaults are what OK reports if it is pressed before setDate is called or any wheel is
     * turned.
     */
    private int newYear = 2020;
    private int newMonth = 1;
    private int newDay = 1;

    private TextView tv_picker_name;
    private NumberPicker yearSpinner;
    private NumberPicker monthSpinner;
    private NumberPicker daySpinner;

    private OnDateChangedListener mOnDateChangedListener = null;
    private OnClickListener mOnClickListener;

    public interface OnDateChangedListener {
        void onValueChange(int year, int month, int day);
    }

    public interface OnClickListener {
        void onClick(int year, int month, int day);
    }

    public RTDatePickerDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public RTDatePickerDialog(@NonNull Context context, @StyleRes int theme) {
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
        // The ids run in reverse: number_picker_3 is the year and number_picker_1 is the day.
        yearSpinner = view.findViewById(R.id.number_picker_3);
        monthSpinner = view.findViewById(R.id.number_picker_2);
        daySpinner = view.findViewById(R.id.number_picker_1);

        // The tags are how onValueChange knows which wheel fired, so they must match its case
        // labels exactly.
        yearSpinner.setTag("yearSpinner");
        monthSpinner.setTag("monthSpinner");
        daySpinner.setTag("daySpinner");
        yearSpinner.setOnValueChangedListener(this);
        monthSpinner.setOnValueChangedListener(this);
        daySpinner.setOnValueChangedListener(this);
        view.findViewById(R.id.btn_ok).setOnClickListener(view1 -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(newYear, newMonth, newDay);
            }
            // The dialog closes whether or not a click listener is set.
            dismiss();
        });
        setContentView(view);
    }

    public void setTitle(String name) {
        tv_picker_name.setText(name);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Object tag = picker.getTag();
        switch ((String) tag) {
            case "yearSpinner":
                newYear = newVal;
                // A year change matters only for February: for example, with newMonth=2, year 2024
                // gives 29 days and 2023 gives 28.
                daySpinner.setMaxValue(getDayVal(newVal, newMonth));
                break;
            case "monthSpinner":
                newMonth = newVal;
                daySpinner.setMaxValue(getDayVal(newYear, newVal));
                break;
            case "daySpinner":
                newDay = newVal;
                break;
        }
        // The day is read back after the switch because setMaxValue clamps a day above the new
        // maximum; for example, day 31 followed by a change to month 4 makes the wheel show 30,
        // and newDay becomes 30.
        newDay = daySpinner.getValue();
        if (mOnDateChangedListener != null) {
            mOnDateChangedListener.onValueChange(newYear, newMonth, newDay);
        }
    }

    /**
     * 设置日期
     */
    public void setDate(int year, int month, int day) {
        newYear = year;
        newMonth = month;
        newDay = day;
        // Each range is set before its value so that setValue works against the final bounds.
        yearSpinner.setMinValue(2000);
        yearSpinner.setMaxValue(2100);
        yearSpinner.setValue(newYear);
        monthSpinner.setMinValue(1);
        monthSpinner.setMaxValue(12);
        monthSpinner.setValue(newMonth);
        daySpinner.setMinValue(1);
        // The day range is fitted to the given month before the day is set, so for example
        // setDate(2023, 2, 28) places 28 within the range 1–28.
        daySpinner.setMaxValue(getDayVal(newYear, newMonth));
        daySpinner.setValue(newDay);
    }

    /**
     * 日期切换监听
     */
    public void setOnDateChangedListener(OnDateChangedListener mOnDateChangedListener) {
        this.mOnDateChangedListener = mOnDateChangedListener;
    }

    /**
     * 点击确定监听
     */
    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * 计算有几天
     */
    private int getDayVal(int year, int month) {
        // Months 4, 6, 9 and 11 give 30. Month 2 gives 29 in a Gregorian leap year, else 28. Any other
        // month, including out-of-range ones, gives 31.
        int day;
        switch (month) {
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
            case 2:
                // Divisible by 4 except century years not divisible by 400: 2000 gives 29 and 2100
                // gives 28.
                if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
                    day = 29;
                } else {
                    day = 28;
                }
                break;
            default:
                day = 31;
                break;
        }
        return day;
    }

}
