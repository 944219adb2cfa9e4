/*
 * Draws a vertical wheel of strings and reports the item chosen. onDraw places every item from two
 * shared values: selected, the index in the middle row, and dragOffset. onTouchEvent moves
 * dragOffset while a drag lasts, then calls select, which fixes the new index, clears the offset
 * and tells the OnSelectListener. Every index picked by touch is clamped to the list, so moving
 * past either end stops at the first or last item.
 */
package com.zendero.shop.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Vertical wheel of strings: the selected item sits in the middle row between two lines, with
 * its neighbours above and below. Dragging scrolls the wheel and it settles on the nearest item;
 * tapping a row selects it.
 */
public class WheelViewAddress extends View {
    private static final int VISIBLE_ROWS = 5;
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFFAAAAAA;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height in pixels, 40 dp; at density 2 it is 80 px, the figure used in the examples
     * below.
     */
    private final int itemHeight;
    private final int touchSlop;
    private ArrayList<String> data = new ArrayList<>();
    private int selected;
    /**
     * Drag distance of the finger in pixels, positive downwards, while a drag is under way.
     */
    private float dragOffset;
    private float downY;
    private boolean dragging;
    private OnSelectListener onSelectListener;

    public WheelViewAddress(Context context) {
        this(context, null);
    }

    public WheelViewAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        touchSlop = (int) (8 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint.setColor(0xFFE0E0E0);
        linePaint.setStrokeWidth(density);
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
        selected = 0;
        invalidate();
    }

    /**
     * Shows new items (or the same list after it changed) and goes back to the first one.
     */
    public void refreshData(ArrayList<String> data) {
        setData(data);
    }

    /**
     * The item in the middle row, or "" when the wheel is empty.
     */
    public String getSelectedText() {
        if (data == null || data.isEmpty()) {
            return "";
        }
        return data.get(selected);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (data == null) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Shifts the baseline so the middle of the text, not its baseline, sits on y.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < data.size(); i++) {
            // Example: selected 2, centreY 200, no drag: item 3 is drawn at 280 and item 0 at 40.
            float y = centerY + (i - selected) * itemHeight + dragOffset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Whichever item is within half a row of the centre gets SELECTED_COLOR, so the
            // highlight follows a drag before the selection changes.
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawText(data.get(i), centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The distance is measured from the press point, so the offset includes the slop
                // distance already travelled.
                float distance = event.getY() - downY;
                if (!dragging && Math.abs(distance) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The drag cannot pull the first item below the middle row or the last above it.
                    float max = selected * itemHeight;
                    // Example: 5 items, selected 1, 80 px rows: the offset stays within -240 to
                    // 80.
                    float min = -(data.size() - 1 - selected) * itemHeight;
                    dragOffset = Math.max(min, Math.min(max, distance));
                    invalidate();
                    if (onSelectListener != null) {
                        int index = indexAtOffset();
                        // Called on every move with the item now nearest the middle, before
                        // anything is selected.
                        onSelectListener.onScrolling(index, data.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                int index;
                if (dragging) {
                    index = indexAtOffset();
                } else {
                    // A tap picks the row under the finger.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    // Example: height 400, 80 px rows, tap at y 290: (290 - 200) / 80 rounds to 1,
                    // giving the item after the current one. A tap within half a row of the centre
                    // reselects the same item.
                    index = Math.max(0, Math.min(data.size() - 1, selected + rows));
                }
                select(index);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles on the item nearest the current offset, which is the
                // current item if no drag began.
                select(indexAtOffset());
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int indexAtOffset() {
        // A downward drag brings earlier items to the middle, hence the subtraction: selected 3
        // with dragOffset 130 and 80 px rows rounds to 2 rows and gives index 1.
        int index = selected - Math.round(dragOffset / itemHeight);
        return Math.max(0, Math.min(data.size() - 1, index));
    }

    private void select(int index) {
        dragOffset = 0;
        dragging = false;
        selected = index;
        invalidate();
        if (onSelectListener != null) {
            onSelectListener.onSelected(index, data.get(index));
        }
    }

    public interface OnSelectListener {
        void onSelected(int index, String item);

        void onScrolling(int index, String item);
    }
}
