/*
 * Presents a list of ProductGroup as a sectioned list. SectionAdapter maps each flat position
 * either to a header row, drawn by getHeaderView with the group name, or to an item row, drawn by
 * getItemView with a commodity from that group. Item rows carry increase and decrease buttons that
 * edit the Commodity in place and report to the optional QuantityChangeListener with "1" or "2".
 * An increase also passes a drawable and the quantity view's window coordinates to the optional
 * FlyAnimationListener. Because SectionAdapter caches counts, changes to groups or their commodity
 * lists appear only after notifyDataSetChanged.
 */
package com.zendero.framework.library.widgets.cart.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendero.framework.library.R;
import com.zendero.framework.library.widgets.cart.listener.QuantityChangeListener;
import com.zendero.framework.library.widgets.cart.model.Commodity;
import com.zendero.framework.library.widgets.cart.model.ProductGroup;

import java.util.List;

/**
 *class desc:商品的适配器
 * <p>
 */
public class ProductAdapter extends SectionAdapter {
	private LayoutInflater inflater;
	private QuantityChangeListener quantityListener;
	private FlyAnimationListener animationListener;
	private Context context;

	/**
	 * Held, not copied; each group's commodities become the rows of one section, in order.
	 */
	List<ProductGroup> groups;

	public ProductAdapter(Context context, List<ProductGroup> groups) {
		this.context = context;

		this.groups = groups;

		inflater = LayoutInflater.from(context);
	}

	/**
	 * Example: with groups of 2 and 3 commodities, flat position 4 is the first row of the second
	 * group, so this method gets groupPosition 1 and position 0.
	 */
	@Override
	public View getItemView(final int groupPosition, final int position,
			View convertView, ViewGroup parent) {
		final ViewHolder2 holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.product_item, null);
			holder = new ViewHolder2();
			holder.headImage = (ImageView) convertView.findViewById(R.id.head);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.priceView = (TextView) convertView.findViewById(R.id.prise);
			holder.increaseButton = (TextView) convertView
					.findViewById(R.id.increase);
			holder.reduceButton = (TextView) convertView.findViewById(R.id.reduce);
			holder.shoppingNumView = (TextView) convertView
					.findViewById(R.id.shoppingNum);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}

		final Commodity commodity = groups.get(groupPosition).getCommodities().get(position);
		holder.nameView.setText(commodity.getName());
		holder.priceView.setText(String.valueOf(commodity.getPrice()));
		holder.shoppingNumView.setText(String.valueOf(commodity.getQuantity()));
		
		// Handlers are rebound on each call because a recycled row's holder must act on the
		// commodity now shown in it.
		holder.increaseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int quantity = commodity.getQuantity();
				quantity++;
				commodity.setQuantity(quantity);
				holder.shoppingNumView.setText("" + commodity.getQuantity());
				if (quantityListener != null) {
					quantityListener.onQuantityChanged(commodity, "1");
				}
				if (animationListener != null) {
					// getLocationInWindow fills the array with the view's left and top in window
					// coordinates, which the animation receives as its starting point.
					int[] startLocation = new int[2];// 一个整型数组，用来存储数量视图在窗口中的X、Y坐标
					holder.shoppingNumView.getLocationInWindow(startLocation);// 获取数量视图在窗口中的X、Y坐标
					Drawable ball = context.getResources().getDrawable(R.drawable.adddetail);
					animationListener.startFlyAnimation(ball, startLocation);
				}
			}
		});
		holder.reduceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int quantity = commodity.getQuantity();
				// Decreasing stops at 0 and, unlike increasing, starts no animation; no removal
				// callback is made here.
				if (quantity > 0) {
					quantity--;
					commodity.setQuantity(quantity);
					holder.shoppingNumView.setText("" + commodity.getQuantity());
					if (quantityListener != null) {
						quantityListener.onQuantityChanged(commodity, "2");
					}
				}
			}
		});

		holder.shoppingNumView
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View view, boolean hasFocus) {
						if (!hasFocus) {
							Integer.parseInt(holder.shoppingNumView.getText()
									.toString());
						}
					}
				});
		return convertView;
	}

	@Override
	public View getHeaderView(int sectionIndex, View convertView, ViewGroup parent) {

		LinearLayout layout = null;
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = (LinearLayout) inflator.inflate(R.layout.header_item, null);
		} else {
			layout = (LinearLayout) convertView;
		}
		layout.setClickable(false);

		TextView textView = (TextView) layout.findViewById(R.id.textItem);
		// The header text is set on every call, since a recycled header may have shown another
		// group.
		textView.setText(groups.get(sectionIndex).getName());

		return layout;
	}

	public void setAnimationListener(FlyAnimationListener animation) {
		this.animationListener = animation;
	}

	// 动画接口
	public interface FlyAnimationListener {
		public void startFlyAnimation(Drawable ball, int[] start_location);
	}

	public void setQuantityListener(QuantityChangeListener quantityListener) {
		this.quantityListener = quantityListener;
	}

	class ViewHolder2 {
		public ImageView headImage;
		public TextView nameView;
		public TextView priceView;
		public TextView increaseButton;
		public TextView reduceButton;
		public TextView shoppingNumView;
	}

	@Override
	public Object getSectionItem(int sectionIndex, int rowIndex) {
		return groups.get(sectionIndex).getCommodities().get(rowIndex);
	}

	@Override
	public int getSectionCount() {
		return groups.size();
	}

	@Override
	public long getSectionItemId(int sectionIndex, int rowIndex) {
		// Ids are row indexes within a section, so rows in different sections can share an id.
		return rowIndex;
	}

	@Override
	public int getItemCountInSection(int sectionIndex) {
		return groups.get(sectionIndex).getCommodities().size();
	}
}
