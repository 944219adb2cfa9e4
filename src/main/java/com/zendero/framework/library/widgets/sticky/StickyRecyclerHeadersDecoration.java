/*
 * An item decoration that reserves room above the first row of each group and draws that group's
 * header there. The header of the topmost visible row stays pinned at the top until the next group
 * pushes it up. Groups come from comparing getHeaderId at neighbouring positions, and positions
 * past a RecyclerView adapter's item count get no header. Each header view is made, bound,
 * measured and laid out once per id and then reused, so it keeps its first binding for the life of
 * the decoration.
 */
package com.zendero.framework.library.widgets.sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 在每组第一个条目上方画出组头，列表顶端的组头停留到下一组把它推走
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

	private final StickyHeaderAdapter adapter;
	/**
	 * One header view per header id, made and bound once.
	 */
	private final Map<Long, View> headers = new HashMap<>();

	public StickyRecyclerHeadersDecoration(StickyHeaderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		if (inAdapter(position) && startsGroup(position)) {
			// The top offset equals the header's measured height, so the header fits in the gap
			// left above the row.
			outRect.set(0, getHeader(parent, position).getHeight(), 0, 0);
		} else {
			outRect.set(0, 0, 0, 0);
		}
	}

	@Override
	public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		int count = parent.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = parent.getChildAt(i);
			int position = parent.getChildAdapterPosition(child);
			// Child 0 always gets a header, even mid-group, because that is the pinned one; other
			// children get one only at a group start.
			if (!inAdapter(position) || (i > 0 && !startsGroup(position))) {
				continue;
			}
			View header = getHeader(parent, position);
			// The normal place is just above the row. It is clamped at 0, so a pinned header whose
			// row has scrolled partly off stays at the top.
			int top = Math.max(0, child.getTop() - header.getHeight());
			if (i == 0) {
				// The top header is pushed up by the next group's first row.
				for (int j = 1; j < count; j++) {
					View next = parent.getChildAt(j);
					int nextPosition = parent.getChildAdapterPosition(next);
					if (inAdapter(nextPosition) && startsGroup(nextPosition)) {
						// The next group's own header sits one height above its row, so this stops
						// the pinned one right above it. E.g. height 40, next top 100 → limit 20;
						// at next top 60 the header moves to -20.
						top = Math.min(top, next.getTop() - 2 * header.getHeight());
						break;
					}
				}
			}
			canvas.save();
			canvas.translate(parent.getPaddingLeft(), top);
			header.draw(canvas);
			canvas.restore();
		}
	}

	/**
	 * Rows a wrapping adapter adds after the grouped ones (a load-more footer) have no header.
	 */
	private boolean inAdapter(int position) {
		// getChildAdapterPosition gives NO_POSITION for views without a current adapter position.
		// For an adapter that is not a RecyclerView.Adapter, only NO_POSITION is excluded.
		return position != RecyclerView.NO_POSITION
				&& (!(adapter instanceof RecyclerView.Adapter) || position < ((RecyclerView.Adapter) adapter).getItemCount());
	}

	private boolean startsGroup(int position) {
		// Position 0 always starts a group; e.g. ids 5, 5, 7 make positions 0 and 2 group starts.
		return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
	}

	@SuppressWarnings("unchecked")
	private View getHeader(RecyclerView parent, int position) {
		long id = adapter.getHeaderId(position);
		// Keyed by id, not position, so every group with the same id shares one view bound for the
		// first position seen.
		View cached = headers.get(id);
		if (cached != null) {
			return cached;
		}
		RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
		adapter.onBindHeaderViewHolder(holder, position);
		View header = holder.itemView;
		int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
		ViewGroup.LayoutParams lp = header.getLayoutParams();
		// A positive layout height is used exactly; otherwise the header takes its natural height.
		// The width is always the list's inner width.
		int heightSpec = lp != null && lp.height > 0
				? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
				: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
		header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
		headers.put(id, header);
		return header;
	}
}
