/*
 * Binds a list of Commodity objects to rows that show name, price and quantity, with buttons that
 * change the quantity in place. The list passed to the constructor is held rather than copied, so
 * the click handlers edit the caller's Commodity objects directly. Each change goes to the
 * optional CartEventListener: onQuantityChanged with "1" for an increase or "2" for a decrease, or
 * onItemRemoved when a decrease reaches zero.
 */
package com.zendero.framework.library.widgets.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zendero.framework.library.R;
import com.zendero.framework.library.widgets.cart.listener.CartEventListener;
import com.zendero.framework.library.widgets.cart.model.Commodity;

import java.util.List;

/**
 *
 * class desc:  购物车中商品的适配器
 * <p>
 */
public class CartItemAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Commodity> items;
	/**
	 * Optional; every callback checks it for null, so clicks still update quantities when no
	 * listener is set.
	 */
	private CartEventListener cartListener;
	
	public CartItemAdapter(Context context, List<Commodity> items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * 设置事件回调接口
	 * @param cartListener
	 */
	public void setCartListener(CartEventListener cartListener){
		this.cartListener = cartListener;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they shift when items are added or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder2 holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.trade_widget, null);
			holder = new ViewHolder2();
			holder.nameView = (TextView)convertView.findViewById(R.id.commodityName);
			holder.priceView = (TextView)convertView.findViewById(R.id.commodityPrise);
			holder.increaseButton = (TextView)convertView.findViewById(R.id.increase);
			holder.reduceButton = (TextView)convertView.findViewById(R.id.reduce);
			holder.shoppingNumView = (TextView)convertView.findViewById(R.id.shoppingNum);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder2)convertView.getTag();
		}
		
		holder.nameView.setText(items.get(position).getName());
		holder.priceView.setText("￥" + items.get(position).getPrice());
		holder.shoppingNumView.setText(""+items.get(position).getQuantity());
		
		// Listeners are set on every bind, not only on inflation, because a recycled row keeps its
		// holder and must act on the item at its new position.
		holder.increaseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int quantity = items.get(position).getQuantity();
				quantity++;
				items.get(position).setQuantity(quantity);
				holder.shoppingNumView.setText(""+items.get(position).getQuantity());
				if(cartListener != null){
					cartListener.onQuantityChanged(items.get(position), "1");
				}
			}
		});
		holder.reduceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int quantity = items.get(position).getQuantity();
				if(quantity > 0){
					quantity--;
					// Example: a quantity of 1 becomes 0, is stored, and only onItemRemoved fires.
					// A quantity already at 0 makes the click do nothing.
					if(quantity == 0){
						items.get(position).setQuantity(quantity);
						if(cartListener != null){
							cartListener.onItemRemoved(items.get(position));
						}
					}else {
						items.get(position).setQuantity(quantity);
						holder.shoppingNumView.setText(""+items.get(position).getQuantity());
						if(cartListener != null){
							cartListener.onQuantityChanged(items.get(position), "2");
						}
					}
				}
			}
		});
		
		return convertView;
	}
	
	class ViewHolder2{
		public TextView nameView;
		public TextView priceView;
		public TextView increaseButton;
		public TextView reduceButton;
		public TextView shoppingNumView;
	}
}
