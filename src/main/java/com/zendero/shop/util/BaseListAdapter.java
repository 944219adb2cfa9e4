/*
 * Generic base adapter for Android lists. Subclasses supply a row layout id, build a holder from
 * each newly inflated row, and fill that holder for a position. getView inflates a row only when
 * no recycled view is passed in, keeps the holder as the view's tag, and reuses it on later calls.
 * setItems replaces the whole list and refreshes the view, and maxCount, when set, caps how many
 * rows are shown.
 */
package com.zendero.shop.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import java.util.List;

/**
 * ListAdapter的超类
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected Context context;
	protected List<T> items;
	/**
	 * When non-null and smaller than the list size, this becomes the count; e.g. 5 with 12 items
	 * shows 5 rows.
	 */
	protected Integer maxCount;

	public BaseListAdapter(Context context) {
		this.context = context;
	}

	protected abstract int getLayoutId();

	protected abstract Holder createHolder(View view);

	protected abstract void bindHolder(int position, View view, Holder holder);

	public void setItems(List<T> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null maxCount or null items means no cap, and null items give a count of 0.
		if (maxCount != null && items!=null &&maxCount < items.size()) {
			return maxCount;
		}
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with a null parent, so the row is not attached here; the holder is created
			// once per inflated view and kept as its tag.
			convertView = LayoutInflater.from(context).inflate(getLayoutId(),
					null);
			Holder holder = createHolder(convertView);
			convertView.setTag(holder);
		}
		Holder holder = (Holder) convertView.getTag();

		// Binding is skipped for a null or empty list, which leaves the row unfilled.
		if (items != null && items.size() > 0) {
			bindHolder(position, convertView, holder);
		}
		return convertView;
	}

	public static abstract class Holder {
		public Holder(View view) {
			// ButterKnife binds the subclass's annotated fields to views found under the row.
			ButterKnife.bind(this, view);
		}
	}
}
