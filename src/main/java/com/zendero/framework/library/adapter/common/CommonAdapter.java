/*
 * Base ListView adapter: subclasses give a row layout id and a convert method that fills one row
 * through a ViewHolder. Rows live in list, are filled by setData, and getCount caps them at
 * showCount. getView inflates a row only when the ListView offers no recycled view; otherwise it
 * reuses the ViewHolder stored in that view's tag.
 */
package com.zendero.framework.library.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 通用适配器：子类给出行布局并绑定数据
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

	protected Context context;
	/**
	 * setData copies the elements in, so later changes to the caller's list do not show until
	 * setData runs again.
	 */
	protected List<T> list = new ArrayList<>();
	/**
	 * At most this many rows are shown.
	 */
	private int showCount = Integer.MAX_VALUE;

	public CommonAdapter(Context context) {
		this.context = context;
	}

	protected abstract int getLayoutId();

	protected abstract void convert(ViewHolder holder, T item, int position);

	/**
	 * refresh replaces the rows with data; otherwise data is appended.
	 */
	public void setData(List<T> data, boolean refresh) {
		if (refresh) {
			list.clear();
		}
		if (data != null) {
			list.addAll(data);
		}
		notifyDataSetChanged();
	}

	public void setShowCount(int showCount) {
		this.showCount = showCount;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// For example, 12 items with showCount 5 give 5 rows; the default MAX_VALUE shows every
		// item.
		return Math.min(list.size(), showCount);
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
			holder = new ViewHolder(convertView);
		} else {
			// The tag was set by the ViewHolder constructor when this row view was first inflated.
			holder = (ViewHolder) convertView.getTag();
		}
		convert(holder, getItem(position), position);
		return convertView;
	}
}
