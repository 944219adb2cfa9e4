package com.zendero.shop.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView of cooking styles that measures tall enough for every cell, so the page scrolls instead
 * of the grid.
 */
public class CookingStyleGridView extends GridView {

    public CookingStyleGridView(Context context) {
        super(context);
    }

    public CookingStyleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
