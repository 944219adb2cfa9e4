/*
 * Shows a fixed set of four cooking-style rows, each an icon and a label chosen by row position
 * rather than by the adapter's String items. getView inflates or reuses a row and keeps its icon
 * and label views in a CookingStyleViewHolder tag. bindCookingStyle then fills those views from a
 * switch on the position.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.shop.R;

/**
 *
 * 菜系风格适配器
 */
public class CookingStyleAdapter extends BaseListAdapter<String> {

    private Context context;

    public CookingStyleAdapter(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CookingStyleViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_cooking_style, null);
            viewHolder = new CookingStyleViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_cooking_style);
            viewHolder.label = (TextView) convertView.findViewById(R.id.tv_cooking_style);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CookingStyleViewHolder) convertView.getTag();
        }
        bindCookingStyle(position,viewHolder);
        return convertView;
    }

    private void bindCookingStyle(int position, CookingStyleViewHolder viewHolder) {
        int icon = 0;
        String lable = "";
        // Positions 0 to 3 each pick one drawable and one fixed label. Any other position keeps
        // icon 0 and the empty label.
        switch (position){
            case 0:
                icon = R.drawable.ic_type_business;
                lable = "商务宴请";
                break;
            case 1:
                icon = R.drawable.ic_type_department;
                lable = "部门聚餐";
                break;
            case 2:
                icon = R.drawable.ic_type_building;
                lable = "团建活动";
                break;
            case 3:
                icon = R.drawable.ic_type_work;
                lable = "工作简餐";
                break;
        }
        // setBackgroundResource with 0 clears the background, so a position past 3 shows no icon.
        viewHolder.icon.setBackgroundResource(icon);
        viewHolder.label.setText(lable);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
    /**
     * Holds the two views found when the row is inflated, so recycled rows skip findViewById.
     */
    static class CookingStyleViewHolder {
        ImageView icon;
        TextView label;
    }
}
