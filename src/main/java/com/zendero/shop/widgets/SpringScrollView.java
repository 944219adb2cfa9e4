/*
 * Scroll view that lets its content be dragged past the top or bottom edge and springs it back on
 * release. While scrolling sits at an edge, move events shift the whole view's translationY by a
 * damped drag distance instead of scrolling. On up or cancel, a spring returns translationY to 0.
 */
package com.zendero.shop.widgets;

import android.content.Context;
import android.support.animation.SpringAnimation;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SpringScrollView extends NestedScrollView {
    private SpringAnimation springHelper;
    private float startRawY;

    public SpringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The spring's final position is a TRANSLATION_Y of 0, so each start pulls the view back
        // to rest.
        springHelper = new SpringAnimation(this, View.TRANSLATION_Y, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (getScrollY() <= 0) {
                    // A startRawY of 0 means no overscroll drag is under way, so the first move at
                    // an edge records its raw Y as the drag origin.
                    if (startRawY == 0) {
                        startRawY = ev.getRawY();
                    }
                    if (ev.getRawY() - startRawY < 0) {
                        startRawY = 0;
                        springHelper.cancel();
                        setTranslationY(0);
                    } else {
                        // Moves the view by a third of the finger distance, so a 90 px drag shifts
                        // it 30 px, and consumes the event so the view does not scroll.
                        setTranslationY((ev.getRawY() - startRawY) / 3);
                        return true;
                    }
                }else if(getScrollY() + getHeight() >= getChildAt(0).getMeasuredHeight()){
                    if (startRawY == 0) {
                        startRawY = ev.getRawY();
                    }
                    if (ev.getRawY() - startRawY > 0) {
                        startRawY = 0;
                        springHelper.cancel();
                        setTranslationY(0);
                    } else {
                        setTranslationY((ev.getRawY() - startRawY) / 3);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The spring starts only when the view is actually displaced, and the drag origin
                // is cleared either way.
                if(getTranslationY() != 0){
                    springHelper.start();
                }
                startRawY = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
