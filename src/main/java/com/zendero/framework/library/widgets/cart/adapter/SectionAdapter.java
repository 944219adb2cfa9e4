package com.zendero.framework.library.widgets.cart.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zendero.framework.library.widgets.cart.PinnedHeaderListView;

/**
 * class desc: 分组列表的适配器，每个分组由一个标题行和其下的条目组成
 */
public abstract class SectionAdapter extends BaseAdapter implements
		PinnedHeaderListView.PinnedSectionAdapter {

	// 分组标示
	private static int headerViewType = 0;
	/**
	 * Both defaults are 0. Header and item types are told apart in getItemViewType, not here.
	 */
	private static int itemViewType = 0;

	/**
	 * Maps a list position to its section index. It is filled lazily, and only for positions that
	 * fall inside a section. All caches are emptied in notifyDataSetChanged and
	 * notifyDataSetInvalidated.
	 */
	private SparseArray<Integer> sectionIndexCache = new SparseArray<Integer>();

	private SparseArray<Integer> rowIndexCache = new SparseArray<Integer>();

	private SparseArray<Integer> itemCountCache = new SparseArray<Integer>();

	/**
	 * -1 means not yet computed, since a real count is never negative.
	 */
	private int totalCountCache = -1;

	private int sectionCountCache = -1;

	// ***** ***** ***** ***** ***** Functions for implementation ***** ***** *****
	// ***** *****

	/**
	 * <p>
	 * Get the total number of sections in this adapter.
	 * </p>
	 * 
	 * @return the section count
	 */
	abstract public int getSectionCount();

	/**
	 * <p>
	 * Get the number of items in specified section.
	 * </p>
	 * 
	 * @param sectionIndex
	 *            section index
	 * @return the count of items
	 */
	abstract public int getItemCountInSection(int sectionIndex);

	// ***** ***** ***** ***** ***** Functions overridable ***** ***** ***** *****
	// *****

	/**
	 * <p>
	 * Get the number of view type for section headers. Section header view type
	 * index starts from 0 to (headerViewTypeCount - 1).
	 * </p>
	 * 
	 * @return the view type count of section headers. default value is one
	 */
	public int getHeaderViewTypeCount() {
		return 1;
	}

	/**
	 * <p>
	 * Get the view type of specified section header.
	 * </p>
	 * 
	 * @param sectionIndex
	 *            section index
	 * @return the view type of specified section header. default value is 0
	 */
	@Override
	public int getSectionViewType(int sectionIndex) {
		return headerViewType;
	}

	/**
	 * <p>
	 * Get the number of view type for all items. Item view type index starts from
	 * 0 to (itemViewTypeCount - 1).
	 * </p>
	 * 
	 * @return the view type count of items. default value is one
	 */
	public int getItemViewTypeCount() {
		return 1;
	}

	/**
	 * <p>
	 * Get the type of specified item.
	 * </p>
	 * 
	 * @param sectionIndex
	 *            section index
	 * @param rowIndex
	 *            row index in a section
	 * @return the view type of specified item. default value is 0
	 */
	public int getItemType(int sectionIndex, int rowIndex) {
		return itemViewType;
	}

	// ***** ***** ***** ***** ***** Functions for internal use
	// ***** ***** ***** *****

	/**
	 * <p>
	 * Check whether the specified position is a section header.
	 * </p>
	 * 
	 * @param position
	 *            the position in the list
	 * @return true if the position is a section header
	 */
	@Override
	public final boolean isSectionHeader(int position) {
		// Walks the section starts in order. With sections of 2 and 3 items the headers sit at
		// positions 0 and 3, and the items at 1-2 and 4-6. The result is not cached, so the cost
		// grows with the section count.
		boolean is_header = false;
		int position_counter = 0;
		for (int i = 0; i < getCachedSectionCount(); i++) {
			if (position == position_counter) {
				is_header = true;
				break;
			} else if (position < position_counter) {
				is_header = false;
				break;
			}
			// Skips this section's header row plus its items to reach the next header.
			position_counter += getCachedItemCount(i) + 1;
		}
		return is_header;
	}

	/**
	 * <p>
	 * Get the index of the section to the which the specified position belongs.
	 * </p>
	 * 
	 * @param position
	 *            the position in the list
	 * @return the section index of specified position
	 */
	@Override
	public final int getSectionIndex(int position) {
		Integer cache_value = sectionIndexCache.get(position);
		if (cache_value == null) {
			int position_counter = 0;
			for (int i = 0; i < getCachedSectionCount(); ++i) {
				int end_position = position_counter + getCachedItemCount(i) + 1;
				if (position >= position_counter && position < end_position) {
					sectionIndexCache.put(position, i);
					return i;
				}
				position_counter = end_position;
			}
			// A position past the last section falls through to 0 and is not cached.
			cache_value = 0;
		}
		return cache_value;
	}

	/**
	 * <p>
	 * Get the index of the row in the section to the which the specified position
	 * belongs.
	 * </p>
	 * 
	 * @param position
	 *            the position in the list
	 * @return the row index in a section
	 */
	public int getRowIndex(int position) {
		Integer cache_value = rowIndexCache.get(position);
		if (cache_value == null) {
			int position_counter = 0;
			for (int i = 0; i < getCachedSectionCount(); ++i) {
				int end_position = position_counter + getCachedItemCount(i) + 1;
				if (position >= position_counter && position < end_position) {
					// For a header position this yields -1, while item rows start at 0. With 2 and
					// 3 items, position 4 gives section 1, row 0.
					int row_index = position - position_counter - 1;
					rowIndexCache.put(position, row_index);
					return row_index;
				}
				position_counter = end_position;
			}
			// Same fallback as getSectionIndex: an out-of-range position gives 0 and is not
			// cached.
			cache_value = 0;
		}
		return cache_value;
	}

	@Override
	public final int getCount() {
		if (totalCountCache >= 0) {
			return totalCountCache;
		} else {
			// Each section adds one header row, so sections of 2 and 3 items give 7.
			int total_count = 0;
			for (int i = 0; i < getCachedSectionCount(); i++) {
				// space for sections and items
				total_count += getCachedItemCount(i) + 1;
			}
			totalCountCache = total_count;
			return totalCountCache;
		}
	}

	abstract public Object getSectionItem(int sectionIndex, int rowIndex);

	@Override
	public final Object getItem(int position) {
		return getSectionItem(getSectionIndex(position), getRowIndex(position));
	}

	abstract public long getSectionItemId(int sectionIndex, int rowIndex);

	@Override
	public final long getItemId(int position) {
		return getSectionItemId(getSectionIndex(position), getRowIndex(position));
	}

	@Override
	public final int getItemViewType(int position) {
		// With the default counts headers get type 1 and items type 0, both below the 2 returned
		// by getViewTypeCount.
		return isSectionHeader(position) ? getItemViewTypeCount()
				+ getSectionViewType(getSectionIndex(position)) : getItemType(
						getSectionIndex(position), getRowIndex(position));
	}

	abstract public View getItemView(int sectionIndex, int rowIndex,
			View convertView, ViewGroup parent);

	@Override
	abstract public View getHeaderView(int sectionIndex, View convertView,
			ViewGroup parent);

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return isSectionHeader(position) ? getHeaderView(getSectionIndex(position),
				convertView, parent) : getItemView(getSectionIndex(position),
						getRowIndex(position), convertView, parent);
	}

	@Override
	public final int getViewTypeCount() {
		return getHeaderViewTypeCount() + getItemViewTypeCount();
	}

	private int getCachedSectionCount() {
		if (sectionCountCache >= 0) {
			return sectionCountCache;
		} else {
			// The count is read once until the next notify. Subclasses must call
			// notifyDataSetChanged after changing their data, or stale counts are used.
			sectionCountCache = getSectionCount();
			return sectionCountCache;
		}
	}

	private int getCachedItemCount(int sectionIndex) {
		Integer cache_value = itemCountCache.get(sectionIndex);
		if (cache_value != null) {
			return cache_value;
		} else {
			int value = getItemCountInSection(sectionIndex);
			itemCountCache.put(sectionIndex, value);
			return value;
		}
	}

	@Override
	public void notifyDataSetChanged() {
		// Reset caches
		sectionIndexCache.clear();
		rowIndexCache.clear();
		itemCountCache.clear();
		totalCountCache = -1;
		sectionCountCache = -1;
		// Caches are reset before notifying because observers may ask for getCount straight away
		// and must not see the old counts.
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetInvalidated() {
		// Reset caches
		sectionIndexCache.clear();
		rowIndexCache.clear();
		itemCountCache.clear();
		totalCountCache = -1;
		sectionCountCache = -1;
		// Reset first for the same reason as in notifyDataSetChanged.
		super.notifyDataSetInvalidated();
	}

}
