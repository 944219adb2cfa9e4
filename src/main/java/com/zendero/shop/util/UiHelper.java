/*
 * Moves focus and the soft keyboard. It also animates a view and a bottom view when a ScrollView's
 * layout shrinks or grows past a threshold, which is taken as the keyboard opening or closing.
 * adjustForKeyboard installs the listeners. On opening it slides bottomView up and calls
 * shrinkAndMoveUp; on closing it slides bottomView back and calls restoreAndMoveDown. Both view
 * animations scale around the view's bottom centre and run for 300 ms.
 */
package com.zendero.shop.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

/**
 * 控制焦点和软键盘
 *
 */
public class UiHelper {

    public static void showKeyboard(Activity context, EditText editText) {
        // Focus held by another view is cleared first, so that requestFocus moves it to editText.
        View currentFocus = context.getWindow().getCurrentFocus();
        if(currentFocus!=null){
            currentFocus.clearFocus();
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText,0);
    }

    /**
     * 清空输入框并切换软键盘
     * @param context
     * @param editText
     */
    public static void hideKeyboard(Context context, EditText editText) {
        editText.setText("");
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state rather than only hiding it; the text
        // is cleared before the toggle.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     *  View 往上部移动并缩小
     * @param view
     * @param translationY
     */
    public static void shrinkAndMoveUp(View view, float translationY){
        // With the pivot at the bottom centre, scaling to 0.6 keeps the bottom edge in place while
        // the translation moves the whole view up by translationY.
        view.setPivotY(view.getHeight()); // Photo's bottom
        view.setPivotX(view.getWidth()/2); // Photo's center-x
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.6f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.6f);
        ObjectAnimator translaXAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, -translationY);
        // The two play/with calls link all three animators, so they start together and share the
        // 300 ms duration.
        animatorSet.play(translaXAnimator).with(scaleXAnimator);
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);

        animatorSet.setDuration(300);
        animatorSet.start();
    }

    public static void adjustForKeyboard(final ScrollView mScrollView, final View view, final View bottomView, final int distance){
        // Returning true consumes every touch, so the user cannot scroll the ScrollView by
        // dragging.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //本句屏蔽了触摸
                return true;
            }
        });
        //布局高度变化超过distance时视为软键盘弹出或收起
        mScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            //记录view当前的Y坐标
            private float viewOriginalY;
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                // Read at each layout change, before any animation of this pass starts.
                viewOriginalY = view.getY();

                //软键盘弹出（需滚动）
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > distance) {
                    // The cast applies before the doubling: a Y of 120.7 gives an offset of 240.
                    int offset = (int) viewOriginalY * 2;
                    ObjectAnimator bottomViewOffset = ObjectAnimator.ofFloat(bottomView, "translationY", 0, -offset);
                    bottomViewOffset.setDuration(300);
                    bottomViewOffset.setInterpolator(new LinearInterpolator());
                    bottomViewOffset.start();
                    UiHelper.shrinkAndMoveUp(view, viewOriginalY);

                }
                //软键盘收起
                else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > distance) {

                    // Starts from the current translation, so it returns bottomView to 0 whatever
                    // offset the opening branch applied.
                    ObjectAnimator bottomViewOffset = ObjectAnimator.ofFloat(bottomView, "translationY", bottomView.getTranslationY(), 0);
                    bottomViewOffset.setDuration(300);
                    bottomViewOffset.setInterpolator(new LinearInterpolator());
                    bottomViewOffset.start();
                    UiHelper.restoreAndMoveDown(view, view.getY() - distance);
                }
            }
        });
    }

    /**
     *  View 放大并下移
     * @param view
     * @param translationY
     */
    public static void restoreAndMoveDown(View view, float translationY){
        view.setPivotY(view.getHeight()); // Photo's bottom
        view.setPivotX(view.getWidth()/2); // Photo's center-x
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.6f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.6f, 1.0f);
        // Animates from the current translation to 0, which undoes shrinkAndMoveUp whatever amount
        // it moved the view.
        ObjectAnimator translaXAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0);
        animatorSet.play(translaXAnimator).with(scaleXAnimator);
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);

        animatorSet.setDuration(300);
        animatorSet.start();
    }
}
