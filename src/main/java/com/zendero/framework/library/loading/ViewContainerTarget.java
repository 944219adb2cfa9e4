/*
 * Swaps status views into the slot that a given view holds in its parent. The first show records
 * the parent, the view's index and its layout params. Each show replaces whatever sits at that
 * index with the new view using those params, and restore does the same with the original view.
 */
package com.zendero.framework.library.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewContainerTarget implements LoadingTarget {

    private View view;
    private View currentView;
    private ViewGroup parent;
    private int childIndex;
    private ViewGroup.LayoutParams originalLayoutParams;

    public ViewContainerTarget(View view) {
        this.view = view;
    }

    /**
     * Falls back to the window's content frame when the view has no parent. If the view is not
     * among the parent's children, childIndex stays 0.
     */
    private void saveOriginalState() {
        originalLayoutParams = view.getLayoutParams();
        if (view.getParent() != null) {
            parent = (ViewGroup) view.getParent();
        } else {
            parent = (ViewGroup) view.getRootView().findViewById(android.R.id.content);
        }

        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            if (view == parent.getChildAt(i)) {
                childIndex = i;
                break;
            }
        }

        currentView = view;
    }

    @Override
    public View inflate2(int layout) {

        return LayoutInflater.from(view.getContext()).inflate(layout, null);
    }

    @Override
    public void restore() {
        show(view);
    }

    @Override
    public void show(View view) {

        if (parent == null) {
            saveOriginalState();
        }

        currentView = view;

        // The swap is skipped when the view already fills the slot, so a second restore, or
        // repeating show with the same view, changes nothing.
        if (parent.getChildAt(childIndex) != view) {

            // Detaches the incoming view from any earlier parent first, because addView rejects a
            // child that already has one.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

            this.parent.removeViewAt(childIndex);
            // Reuses the original view's layout params, so each status view gets the same size and
            // placement rules in the slot.
            this.parent.addView(view, childIndex, originalLayoutParams);

        }
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

}
