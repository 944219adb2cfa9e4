/*
 * Abstracts the container in which status views are inflated, swapped in with show and undone with
 * restore.
 */
package com.zendero.framework.library.loading;

import android.content.Context;
import android.view.View;

/**
 * 加载对象，显示的载体
 */

public interface LoadingTarget {
    public View inflate2(int layout);
    public void restore();
    public void show(View view);
    public Context getContext();
}
