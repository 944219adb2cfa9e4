/*
 * Popup window with an inner string adapter whose rows are inflated from item_pop_good_list and
 * each show one entry in a tv_name text view. A click on any view it listens to only dismisses the
 * popup.
 */
package com.zendero.shop.util;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.shop.R;

public class SortPop extends PopupWindow implements View.OnClickListener {
	class SortAdapter extends BaseListAdapter<String> {

		class ViewHolder extends Holder {
			@Bind(R.id.tv_name)
			TextView tv_name;

			public ViewHolder(View view) {
				super(view);
			}
		}

		protected SortAdapter() {
			super(null);
		}

		@Override
		protected int getLayoutId() {
			return R.layout.item_pop_good_list;
		}

		@Override
		protected Holder createHolder(View view) {
			return new ViewHolder(view);
		}

		@Override
		protected void bindHolder(int position, View view, Holder holder) {
			ViewHolder viewHolder = (ViewHolder) holder;
			// items is read without a null check; the base getView calls this only when the list
			// is non-empty.
			String data = items.get(position);

			if (data != null) {
				// A null entry leaves whatever text the recycled row already had.
				viewHolder.tv_name.setText(data == null ? "" : data);
			}
		}

	}

	@Override
	@OnClick({})
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}

		// Every clicked id reaches this dismiss, since the switch has only a default case.
		this.dismiss();
	}

}
