/*
 * What the sticky decoration needs from an adapter: a header id per position, plus creating and
 * binding a header holder.
 */
package com.zendero.framework.library.widgets.sticky;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 提供粘性头部的适配器：相邻条目头部 id 相同即同组
 */
public interface StickyHeaderAdapter<VH extends RecyclerView.ViewHolder> {

	long getHeaderId(int position);

	VH onCreateHeaderViewHolder(ViewGroup parent);

	void onBindHeaderViewHolder(VH holder, int position);
}
