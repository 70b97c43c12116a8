/*
 * Shows a bottom-sheet dialog with three two-digit number pickers and an OK button: hours run
 * 0–23, and minutes and seconds 0–59. setTime sets the pickers and the shared newHour, newMinute
 * and newSecond fields, and installs the listener. After that, each scroll updates one field and
 * reports all three through onTimeChange, and OK reports them through onTimeSelected before
 * closing. Call setTime before showing, since it is the only place the listener is set.
 */
package com.oblanor.rtbasemodule.customizeviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.oblanor.rtbasemodule.R;

import java.util.Locale;

public class RTTimeDialog extends BottomSheetDialog implements NumberPicker.Formatter {

    /**
     * The last chosen value of each field, written by the picker listeners and by setTime and read
     * by every callback; because each callback sends all three together, every field must stay in
     * step with its picker.
     */
    private int newHour = 1;
    private int newMinute = 1;
    private int newSecond = 1;
    private NumberPicker hourSpinner;
    private NumberPicker minuteSpinner;
    private NumberPicker secondSpinner;
    private TextView tv_picker_name;

    private OnTimeChangedListener mOnTimeChangedListener;

    public RTTimeDialog(Context context) {
        super(context);
        initView();
    }

    public RTTimeDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    protected RTTimeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        // A null parent is passed because the dialog has no parent view until setContentView
        // installs this one at the end of the method.
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_time_switch, null);
        tv_picker_name = dialogView.findViewById(R.id.tv_picker_name);
        hourSpinner = dialogView.findViewById(R.id.number_picker_3);
        minuteSpinner = dialogView.findViewById(R.id.number_picker_2);
        secondSpinner = dialogView.findViewById(R.id.number_picker_1);

        hourSpinner.setMinValue(0);
        hourSpinner.setMaxValue(23);
        // The formatter pads each value to two digits, so 7 shows as 07.
        hourSpinner.setFormatter(this);
        // Each picker reports the full time, taking the other two fields from their stored values
        // rather than reading their pickers.
        hourSpinner.setOnValueChangedListener((picker, oldValue, newValue) -> {
            newHour = newValue;
            if (mOnTimeChangedListener != null) {
                mOnTimeChangedListener.onTimeChange(newHour, newMinute, newSecond);
            }
        });

        minuteSpinner.setFormatter(this);
        minuteSpinner.setMinValue(0);
        minuteSpinner.setMaxValue(59);
        minuteSpinner.setOnValueChangedListener((picker, oldValue, newValue) -> {
            newMinute = newValue;
            if (mOnTimeChangedListener != null) {
                mOnTimeChangedListener.onTimeChange(newHour, newMinute, newSecond);
            }
        });

        secondSpinner.setFormatter(this);
        secondSpinner.setMinValue(0);
        secondSpinner.setMaxValue(59);
        secondSpinner.setOnValueChangedListener((picker, oldValue, newValue) -> {
            newSecond = newValue;
            if (mOnTimeChangedListener != null) {
                mOnTimeChangedListener.onTimeChange(newHour, newMinute, newSecond);
            }
        });

        // OK calls onTimeSelected and then dismisses, so the listener runs while the dialog is
        // still showing; with no listener the button just closes it.
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(view -> {
            if (mOnTimeChangedListener != null) {
                mOnTimeChangedListener.onTimeSelected(newHour, newMinute, newSecond);
            }
            dismiss();
        });
        setContentView(dialogView);
    }

    public void setTitle(String name) {
        tv_picker_name.setText(name);
    }

    /**
     * Stores the three values as given, with no read-back from the pickers, so the hour must be
     * 0–23 and the minute and second 0–59 for the reported time to match the display.
     */
    public void setTime(int _hour, int _minute, int _second, OnTimeChangedListener _onTimeChangedListener) {
        newHour = _hour;
        newMinute = _minute;
        newSecond = _second;

        hourSpinner.setValue(newHour);
        minuteSpinner.setValue(newMinute);
        secondSpinner.setValue(newSecond);

        mOnTimeChangedListener = _onTimeChangedListener;
    }

    /**
     * Example: 3725 gives 1 h, 2 min, 5 s. For a total of 86400 or more, the stored hour follows
     * the hour the picker shows, since its maximum is 23.
     */
    public void setTime(long totalSecond, OnTimeChangedListener _onTimeChangedListener) {
        newHour = (int) (totalSecond / 3600);
        // For any non-negative total the remainders keep the minute and second within 0–59, so
        // only the hour needs reading back below.
        newMinute = (int) (totalSecond % 3600 / 60);
        newSecond = (int) (totalSecond % 60);

        hourSpinner.setValue(newHour);
        newHour = hourSpinner.getValue();
        minuteSpinner.setValue(newMinute);
        secondSpinner.setValue(newSecond);
        mOnTimeChangedListener = _onTimeChangedListener;
    }

    @Override
    public String format(int value) {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "%02d", value);
    }

    /**
     * onTimeChange fires on every picker scroll; onTimeSelected fires once, when OK is pressed.
     */
    public interface OnTimeChangedListener {
        void onTimeChange(int hour, int minute, int second);

        void onTimeSelected(int hour, int minute, int second);
    }
}
