/*
 * A ListView that, after drawing its rows, draws the header of the section holding the first
 * visible row over the top edge. Section boundaries, header views and their view types come from
 * the adapter through PinnedSectionAdapter, and any other adapter gives a plain list. The header
 * view is reused across frames while the section's view type stays the same. The next visible
 * section header pushes the pinned one up as it reaches it.
 */
package com.zendero.framework.library.widgets.cart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组列表：当前分组的标题固定在顶端，被下一分组的标题推上去
 */
public class PinnedHeaderListView extends ListView {

	public interface PinnedSectionAdapter {
		boolean isSectionHeader(int position);

		int getSectionIndex(int position);

		int getSectionViewType(int section);

		View getHeaderView(int section, View convertView, ViewGroup parent);
	}

	private View pinnedHeader;
	/**
	 * Starts at -1 so the first draw asks the adapter for a fresh header view, unless a section
	 * type is itself -1.
	 */
	private int pinnedType = -1;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		ListAdapter adapter = getAdapter();
		// Nothing is pinned while the list is empty or not laid out, and the cast below needs the
		// adapter to implement PinnedSectionAdapter.
		if (!(adapter instanceof PinnedSectionAdapter) || adapter.getCount() == 0 || getChildCount() == 0) {
			return;
		}
		PinnedSectionAdapter sections = (PinnedSectionAdapter) adapter;
		int first = getFirstVisiblePosition();
		int section = sections.getSectionIndex(first);
		int type = sections.getSectionViewType(section);
		pinnedHeader = sections.getHeaderView(section, type == pinnedType ? pinnedHeader : null, this);
		pinnedType = type;
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		// Width is fixed to the list's inner width, and the height is whatever the header asks
		// for.
		pinnedHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		pinnedHeader.layout(0, 0, pinnedHeader.getMeasuredWidth(), pinnedHeader.getMeasuredHeight());

		// The next section's header, once it reaches the pinned one, pushes it up.
		int offset = 0;
		// Starts at 1 because child 0 is the row the pinned header covers. Only the first header
		// below it matters, hence the break.
		for (int i = 1; i < getChildCount(); i++) {
			if (sections.isSectionHeader(first + i)) {
				int top = getChildAt(i).getTop();
				if (top < pinnedHeader.getHeight()) {
					// E.g. a 40 px header with the next header's top at 25 gives offset -15, so
					// the pinned header's bottom meets the next header.
					offset = top - pinnedHeader.getHeight();
				}
				break;
			}
		}
		canvas.save();
		canvas.translate(getPaddingLeft(), offset);
		pinnedHeader.draw(canvas);
		canvas.restore();
	}
}
