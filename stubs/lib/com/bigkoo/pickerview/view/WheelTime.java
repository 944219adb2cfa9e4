// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.WheelTime (not served here): the year..second wheels, here plain NumberPickers.
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WheelTime {
    /** Parses what getTime() returns; apps may swap it. */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private final NumberPicker[] wheels = new NumberPicker[6];
    private Calendar startDate;
    private Calendar endDate;

    /**
     * Adds one wheel for each field that type[] switches on (year, month, day, hour, minute,
     * second); labels follow every row, or stand once beside the wheel when centerLabel is set.
     */
    public WheelTime(LinearLayout view, boolean[] type, String[] labels, boolean centerLabel,
                     int textSizeSp, int textColorCenter, NumberPicker.OnValueChangeListener listener) {
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(view.getContext());
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            final String label = labels[i] == null ? "" : labels[i];
            if (!centerLabel) {
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return String.format(Locale.getDefault(), "%02d", value) + label;
                    }
                });
            }
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                        view.getResources().getDisplayMetrics()));
                wheel.setTextColor(textColorCenter);
            }
            wheel.setOnValueChangedListener(listener);
            wheels[i] = wheel;
            int visibility = type[i] ? View.VISIBLE : View.GONE;
            wheel.setVisibility(visibility);
            view.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            if (centerLabel && label.length() > 0) {
                TextView labelView = new TextView(view.getContext());
                labelView.setText(label);
                labelView.setVisibility(visibility);
                view.addView(labelView);
            }
        }
        wheels[1].setMinValue(1);
        wheels[1].setMaxValue(12);
        wheels[3].setMaxValue(23);
        wheels[4].setMaxValue(59);
        wheels[5].setMaxValue(59);
    }

    /** Either end may be null: the wheels then run from year 1900 or up to year 2100. */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        wheels[0].setMinValue(startDate != null ? startDate.get(Calendar.YEAR) : 1900);
        wheels[0].setMaxValue(endDate != null ? endDate.get(Calendar.YEAR) : 2100);
    }

    /** Shows the given moment, moved into the range when it lies outside. */
    public void setPicker(Calendar date) {
        Calendar c = (Calendar) date.clone();
        if (startDate != null && c.before(startDate)) {
            c = (Calendar) startDate.clone();
        }
        if (endDate != null && c.after(endDate)) {
            c = (Calendar) endDate.clone();
        }
        wheels[0].setValue(c.get(Calendar.YEAR));
        wheels[1].setValue(c.get(Calendar.MONTH) + 1);
        wheels[2].setMinValue(1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        wheels[2].setValue(c.get(Calendar.DAY_OF_MONTH));
        wheels[3].setValue(c.get(Calendar.HOUR_OF_DAY));
        wheels[4].setValue(c.get(Calendar.MINUTE));
        wheels[5].setValue(c.get(Calendar.SECOND));
    }

    /** After a wheel turned: keeps the day within its month and the moment within the range. */
    public void fixAfterChange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
        c.set(Calendar.MINUTE, wheels[4].getValue());
        c.set(Calendar.SECOND, wheels[5].getValue());
        setPicker(c);
    }

    /** The picked moment as "year-month-day hour:minute:second", for dateFormat to parse. */
    public String getTime() {
        return wheels[0].getValue() + "-" + wheels[1].getValue() + "-" + wheels[2].getValue() + " "
                + wheels[3].getValue() + ":" + wheels[4].getValue() + ":" + wheels[5].getValue();
    }
}
