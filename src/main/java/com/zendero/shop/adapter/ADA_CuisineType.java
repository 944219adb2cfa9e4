/*
 * Shows type tags as checkboxes in a grid and keeps at most one of them selected. Tapping a box
 * replaces the selection with that item and redraws every row. bindHolder then checks each box
 * whose item is in the selection.
 */
package com.zendero.shop.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.R;
import com.zendero.shop.bean.TypeEntity;
import com.zendero.shop.util.BaseListAdapter;

import java.util.HashSet;

/**
 * 主营食物分类标签
 *
 */
public class ADA_CuisineType extends BaseListAdapter<TypeEntity> {

    /**
     * Membership uses TypeEntity's equals and hashCode; after the first tap the set holds exactly
     * one item.
     */
    HashSet<TypeEntity> selectedItems = new HashSet<>();

    class ViewHolder extends BaseListAdapter.Holder {
        @Bind(R.id.checkBox)
CheckBox checkBox;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_gird_find_res;
    }

    @Override
    protected Holder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void bindHolder(int position, View itemView, Holder holder) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final TypeEntity item = items.get(position);
        if (item!=null){
            viewHolder.checkBox.setText(StringUtils.nullToEmpty(item.name));
        }
        // Runs even for a null item, which shows unchecked unless null itself was selected.
        viewHolder.checkBox.setChecked(selectedItems.contains(item));
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh set drops the earlier choice; notifyDataSetChanged then rebinds all
                // rows, so the previously checked box unchecks.
                selectedItems=new HashSet<>();
                selectedItems.add(item);
                notifyDataSetChanged();

            }
        });

    }

    protected ADA_CuisineType() {
        super(null);
    }
}
