/*
 * RecyclerView base adapter: subclasses give an item layout id and convert, which fills a
 * ViewHolder for the item at a position. Items live in datas. setData replaces or appends and
 * redraws everything, while removeItem drops one item and reports only that removal. setItems and
 * addAll are shorthands over setData.
 */
package com.zendero.framework.library.adapter.rv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器：子类给出条目布局并绑定数据
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

	protected Context context;
	/**
	 * Holds the same object as context.
	 */
	protected Context mContext;
	/**
	 * datas and dataList are the same list.
	 */
	protected final List<T> datas = new ArrayList<>();
	protected final List<T> dataList = datas;

	public CommonAdapter(Context context) {
		this.context = context;
		this.mContext = context;
	}

	protected abstract int getLayoutId();

	protected abstract void convert(ViewHolder holder, T item, int position);

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated against parent without attaching, so the parent's layout params apply and the
		// RecyclerView adds the view itself.
		return new ViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// position indexes straight into datas, so it must be below getItemCount.
		convert(holder, datas.get(position), position);
	}

	@Override
	public int getItemCount() {
		return datas.size();
	}

	/**
	 * refresh replaces the items with data; otherwise data is appended.
	 */
	public void setData(List<T> data, boolean refresh) {
		if (refresh) {
			datas.clear();
		}
		if (data != null) {
			datas.addAll(data);
		}
		notifyDataSetChanged();
	}

	public void setItems(List<T> data, boolean refresh) {
		setData(data, refresh);
	}

	public void addAll(List<T> data) {
		setData(data, false);
	}

	public void clear() {
		datas.clear();
		notifyDataSetChanged();
	}

	public void removeItem(int position) {
		// position must be below size, or remove throws. Only this removal is reported, and later
		// items shift down one, e.g. removing 2 of 5 moves old item 3 to position 2.
		datas.remove(position);
		notifyItemRemoved(position);
	}
}
