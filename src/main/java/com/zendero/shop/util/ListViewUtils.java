/*
 * Layout helpers for list screens: a page counter for paged loading, an animation that collapses a
 * view's height, and a routine that sizes a ListView to the full height of its rows.
 */
package com.zendero.shop.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {


    public static int getPageCount(BaseAdapter adapter, int pageSize) {
        int itemCount = adapter.getCount();
        //不为空
        if (itemCount > 0) {
            //总个数能被页面大小整除
            if (itemCount % pageSize == 0) {
                return itemCount / pageSize + 1;
                //否则再多加1
            } else {
                return itemCount / pageSize + 2;
            }
            //为空的话，取1页
        } else {
            return 1;
        }

    }

    public static void collapseView(final View view, Animation.AnimationListener listener) {
        // The start height is the last measured one, so the view must already have been measured.
        // The height shrinks with interpolatedTime to 0 over 300 ms and stays at 0 afterwards.
        final int initialHeight = view.getMeasuredHeight();
        Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, final Transformation t) {
                view.getLayoutParams().height = initialHeight
                        - (int) (initialHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        if (listener != null) {
            anim.setAnimationListener(listener);
        }
        anim.setDuration(300);
        view.startAnimation(anim);
    }


    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs of size 0, so each row reports its natural
            // size.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: 3 rows of 100 px with a 2 px divider give 304, and an
        // empty adapter gives 0.
        params.height = totalHeight
                + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
