// Stand-in for Android-PickerView 3.x com.bigkoo.pickerview.TimePickerView (not served here): a date/time picker of NumberPicker wheels shown inside a given view.
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.WheelTime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = new boolean[]{true, true, true, true, true, true};
        private String[] labels = new String[]{"", "", "", "", "", ""};
        private boolean centerLabel = true;
        private int textColorCenter = 0xFF2a2a2a;
        private int textSizeContent = 18;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private ViewGroup decorView;
        private int backgroundId = -1;
        private boolean cancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /** The custom layout is inflated above the wheels; a LinearLayout in it with id "timepicker" holds them. */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            this.centerLabel = isCenterLabel;
            return this;
        }

        /** NumberPicker draws its own divider; the colour has no effect on it. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        /** NumberPicker draws all rows in one colour; the outer-row colour has no effect on it. */
        public Builder setTextColorOut(int textColorOut) {
            return this;
        }

        /** NumberPicker keeps its own row spacing; the multiplier has no effect on it. */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        public Builder setContentSize(int textSizeContent) {
            this.textSizeContent = textSizeContent;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        /** Colour of the layer behind the picker; -1 keeps the default dim. */
        public Builder setBackgroundId(int backgroundId) {
            this.backgroundId = backgroundId;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final OnTimeSelectListener timeSelectListener;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final WheelTime wheelTime;

    public TimePickerView(final Builder builder) {
        Context context = builder.context;
        timeSelectListener = builder.timeSelectListener;
        decorView = builder.decorView != null ? builder.decorView
                : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);

        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(builder.backgroundId != -1 ? builder.backgroundId : Color.parseColor("#60000000"));
        if (builder.cancelable) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));

        LinearLayout wheelsView = null;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, content, false);
            content.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View found = id != 0 ? custom.findViewById(id) : null;
            if (found instanceof LinearLayout) {
                wheelsView = (LinearLayout) found;
            }
        }
        if (wheelsView == null) {
            wheelsView = new LinearLayout(context);
            content.addView(wheelsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // the picker is embedded without a confirm button: every turn of a wheel is a selection
        wheelTime = new WheelTime(wheelsView, builder.type, builder.labels, builder.centerLabel,
                builder.textSizeContent, builder.textColorCenter, new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                wheelTime.fixAfterChange();
                returnData(picker);
            }
        });
        wheelTime.setRangDate(builder.startDate, builder.endDate);
        wheelTime.setPicker(builder.date != null ? builder.date : Calendar.getInstance());
    }

    /**
     * In the library, returnData takes no argument and is public, so a custom layout's confirm
     * button can call it. Here it is private and runs on every wheel change, passing the turned
     * wheel as the view.
     */
    private void returnData(View clickView) {
        if (timeSelectListener != null) {
            try {
                Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                timeSelectListener.onTimeSelect(date, clickView);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /** Moves the wheels to the date without reporting a selection. */
    public void setDate(Calendar date) {
        wheelTime.setPicker(date != null ? date : Calendar.getInstance());
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        rootView.setFocusable(isCancelable);
        rootView.setFocusableInTouchMode(isCancelable);
        if (isCancelable) {
            rootView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        } else {
            rootView.setOnKeyListener(null);
        }
    }

    /** This stand-in does not animate, so withAnim changes nothing. */
    public void show(boolean withAnim) {
        if (!isShowing()) {
            decorView.addView(rootView);
            rootView.requestFocus();
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * The library plays an exit animation and removes the view only once that animation ends. This
     * stub removes the view at once, so isShowing is already false when the call returns.
     */
    public void dismiss() {
        decorView.removeView(rootView);
    }
}
