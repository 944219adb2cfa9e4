/*
 * RecyclerView holder that caches the child views of itemView by id, so findViewById runs once per
 * id for each holder however often convert rebinds it. Its setters cast the looked-up view and
 * return this, so convert can chain them.
 */
package com.zendero.framework.library.adapter.rv;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * RecyclerView 的视图持有者，按 id 缓存查到的子视图
 */
public class ViewHolder extends RecyclerView.ViewHolder {

	private final SparseArray<View> views = new SparseArray<>();

	public ViewHolder(View itemView) {
		super(itemView);
	}

	public View getView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = itemView.findViewById(viewId);
			// A missing id caches null, which reads back as null, so it is searched again on every
			// call.
			views.put(viewId, view);
		}
		return view;
	}

	public ViewHolder setText(int viewId, CharSequence text) {
		((TextView) getView(viewId)).setText(text);
		return this;
	}

	public ViewHolder setTextColorRes(int viewId, int colorRes) {
		TextView view = (TextView) getView(viewId);
		// colorRes is a color resource id, resolved through the view's resources, not an ARGB
		// value.
		view.setTextColor(view.getContext().getResources().getColor(colorRes));
		return this;
	}

	public ViewHolder setVisible(int viewId, boolean visible) {
		// false uses GONE, so the view gives up its space instead of staying blank.
		getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	/**
	 * The id must name a RatingBar, or the cast fails.
	 */
	public ViewHolder setRating(int viewId, float rating) {
		((RatingBar) getView(viewId)).setRating(rating);
		return this;
	}

	public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
		getView(viewId).setOnClickListener(listener);
		return this;
	}
}
