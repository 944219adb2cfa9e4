package com.zendero.framework.library.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据，子类只写 getView
 * list, mList and dataList are one list under the names the subclasses read; context/mContext
 * and inflater/mInflater likewise.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter implements AbsListView.OnScrollListener {

	protected Context context;
	protected Context mContext;
	protected LayoutInflater inflater;
	protected LayoutInflater mInflater;
	protected List<T> list = new ArrayList<>();
	protected List<T> mList = list;
	protected List<T> dataList = list;

	public BaseListAdapter(Context context) {
		this.context = context;
		this.mContext = context;
		if (context != null) {
			inflater = LayoutInflater.from(context);
			mInflater = inflater;
		}
	}

	public void setData(List<T> data) {
		setData(data, true);
	}

	/**
	 * refresh true replaces the rows, false appends; a null list counts as empty.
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

	public void addItem(T item) {
		list.add(item);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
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
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
