/*
 * A popup for choosing a product sort order, with an inner list adapter that highlights the row
 * equal to selected. Any click the popup handles dismisses it.
 */
package com.zendero.shop.ui.scheduled;

import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.shop.R;
import com.zendero.shop.util.BaseListAdapter;

/**
 * 商品排序
 */

public class SortPop extends PopupWindow implements View.OnClickListener{
    class SortAdapter extends BaseListAdapter<String> {
        /**
         * Row text equal to this value is highlighted; null highlights no row.
         */
        private String selected;

        @Override
        protected int getLayoutId() {
            return R.layout.item_pop_good_list;
        }

        @Override
        protected Holder createHolder(View view) {
            return new ViewHolder(view);
        }

        /**
         * Rows are reused, so the non-matching branch resets any background and text colour left
         * by an earlier highlighted use of the same row.
         */
        @Override
        protected void bindHolder(int position, View view, Holder holder) {
            ViewHolder vHolder = (ViewHolder) holder;
            String result = items.get(position);
            if (result != null) {
                vHolder.tv_name.setText(result == null ? "" : result);
            }
            if (selected != null && selected.equals(result)) {
                vHolder.tv_name.setBackgroundColor(Color.parseColor("#f3f3f3"));
                vHolder.tv_name.setTextColor(Color.parseColor("#FE7453"));

            } else {
                vHolder.tv_name.setBackground(null);
                vHolder.tv_name.setTextColor(Color.parseColor("#333333"));
            }
        }

        protected SortAdapter() {
            super(null);
        }

        class ViewHolder extends Holder {

            @Bind(R.id.tv_name)
            TextView tv_name;

            public ViewHolder(View view) {
                super(view);
            }
        }
    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        // No id has a case, so every click goes straight to dismiss.
        switch (v.getId()) {

        }

        dismiss();

    }

}
