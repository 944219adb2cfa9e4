/*
 * Holds one list row's view and caches its child views by id, so each id is looked up with
 * findViewById only once per row view. The constructor stores the holder as the row's tag, which
 * is how CommonAdapter.getView finds it again when the row is reused. The setters cast the
 * looked-up view and return this for chaining.
 */
package com.zendero.framework.library.adapter.common;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表行的视图持有者，按 id 缓存查到的子视图
 */
public class ViewHolder {

	private final View convertView;
	private final SparseArray<View> views = new SparseArray<>();

	public ViewHolder(View convertView) {
		this.convertView = convertView;
		convertView.setTag(this);
	}

	public View getConvertView() {
		return convertView;
	}

	public View getView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = convertView.findViewById(viewId);
			// A null result is stored too, but it reads back as null, so a missing id is searched
			// again on every call.
			views.put(viewId, view);
		}
		return view;
	}

	/**
	 * The id must name a TextView: another view type fails the cast, and an id not in the row ends
	 * in a NullPointerException.
	 */
	public ViewHolder setText(int viewId, CharSequence text) {
		((TextView) getView(viewId)).setText(text);
		return this;
	}

	public ViewHolder setTextColor(int viewId, int color) {
		((TextView) getView(viewId)).setTextColor(color);
		return this;
	}

	public ViewHolder setImageResource(int viewId, int resId) {
		((ImageView) getView(viewId)).setImageResource(resId);
		return this;
	}

	public ViewHolder setChecked(int viewId, boolean checked) {
		((Checkable) getView(viewId)).setChecked(checked);
		return this;
	}

	public ViewHolder setBackgroundColor(int viewId, int color) {
		getView(viewId).setBackgroundColor(color);
		return this;
	}
}
