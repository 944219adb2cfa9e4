/*
 * Builds the ordering screen from a list of product groups. The groups feed the pinned-header
 * product list, one Category per group feeds the category list, and commodities with a positive
 * quantity are collected in cartItems, whose prices times quantities give the total. The three
 * lists are owned here and handed to the adapters, so each change is followed by
 * notifyDataSetChanged. Data may arrive before or after the view exists: setProductGroups
 * refreshes only once the adapters are built, and onViewCreated refreshes for data set earlier.
 */
package com.zendero.framework.library.widgets.cart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendero.framework.library.R;
import com.zendero.framework.library.loading.StatusViewController;
import com.zendero.framework.library.widgets.cart.adapter.CartItemAdapter;
import com.zendero.framework.library.widgets.cart.adapter.CategoryAdapter;
import com.zendero.framework.library.widgets.cart.adapter.ProductAdapter;
import com.zendero.framework.library.widgets.cart.listener.CartEventListener;
import com.zendero.framework.library.widgets.cart.listener.QuantityChangeListener;
import com.zendero.framework.library.widgets.cart.model.Category;
import com.zendero.framework.library.widgets.cart.model.Commodity;
import com.zendero.framework.library.widgets.cart.model.ProductGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 点菜：左侧分类，右侧按分类分组的商品，下方购物车和合计。点分类滚到该组，滚动商品时选中所在分类；
 * 商品的 +/- 改变数量，数量大于 0 的商品在购物车里。没有商品时显示空页面。
 */
public class ProductsFragment extends Fragment implements QuantityChangeListener, CartEventListener {

	/**
	 * Handed by reference to ProductAdapter; it is also the source of the categories and of the
	 * positions sectionStart computes.
	 */
	private final List<ProductGroup> groups = new ArrayList<>();
	private final List<Category> categories = new ArrayList<>();
	/**
	 * Holds the Commodity objects passed to onQuantityChanged. contains and remove use equals,
	 * which Commodity does not override, so matching is by identity.
	 */
	private final List<Commodity> cartItems = new ArrayList<>();
	private CategoryAdapter categoryAdapter;
	private ProductAdapter productAdapter;
	private CartItemAdapter cartAdapter;
	private PinnedHeaderListView productList;
	private TextView totalView;
	private StatusViewController statusController;

	public ProductsFragment() {
	}

	/**
	 * Shows these groups, one category per group; the first is selected.
	 */
	public void setProductGroups(List<ProductGroup> data) {
		groups.clear();
		// Copies the entries in, so later changes to the caller's list are not seen here.
		groups.addAll(data);
		categories.clear();
		for (ProductGroup group : groups) {
			// Categories are rebuilt, so any earlier selection is lost; category i always stands
			// for group i.
			categories.add(new Category(group.getName()));
		}
		if (!categories.isEmpty()) {
			categories.get(0).setSelected(true);
		}
		// Before onCreateView the adapters and views are null; onViewCreated shows the data at
		// that point.
		if (productAdapter != null) {
			refresh();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_products, container, false);
		ListView categoryList = (ListView) root.findViewById(R.id.lv_category);
		categoryAdapter = new CategoryAdapter(getContext(), categories);
		categoryList.setAdapter(categoryAdapter);

		productList = (PinnedHeaderListView) root.findViewById(R.id.lv_product);
		productAdapter = new ProductAdapter(getContext(), groups);
		productAdapter.setQuantityListener(this);
		productList.setAdapter(productAdapter);

		ListView cartList = (ListView) root.findViewById(R.id.lv_cart);
		cartAdapter = new CartItemAdapter(getContext(), cartItems);
		cartAdapter.setCartListener(this);
		cartList.setAdapter(cartAdapter);
		totalView = (TextView) root.findViewById(R.id.tv_cart_total);
		statusController = new StatusViewController((View) root.findViewById(R.id.ll_products));

		categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectCategory(position);
				// setSelection takes the header row's list position, which sectionStart derives
				// from the group sizes.
				productList.setSelection(sectionStart(position));
			}
		});
		productList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// onScroll can fire on layout with nothing to show, and the guard keeps
				// categories.get off an empty list.
				if (totalItemCount > 0 && !categories.isEmpty()) {
					// selectCategory returns early when that section is already selected, so
					// scrolling within one group triggers no redraw.
					selectCategory(productAdapter.getSectionIndex(firstVisibleItem));
				}
			}
		});
		return root;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// First refresh, for data set before the view existed; it also shows the empty page when
		// no groups were given.
		refresh();
	}

	private void refresh() {
		if (groups.isEmpty()) {
			statusController.showEmpty(R.drawable.empty_no_response, null);
		} else {
			statusController.hide();
		}
		categoryAdapter.notifyDataSetChanged();
		productAdapter.notifyDataSetChanged();
		updateCart();
	}

	/**
	 * A product's +/-: in the cart while its quantity is above 0.
	 */
	@Override
	public void onQuantityChanged(Commodity commodity, String type) {
		// The quantity is read as already changed. contains keeps a single cart entry: 0→1 adds,
		// 1→2 only updates the total, and 1→0 removes.
		if (commodity.getQuantity() > 0 && !cartItems.contains(commodity)) {
			cartItems.add(commodity);
		} else if (commodity.getQuantity() == 0) {
			cartItems.remove(commodity);
		}
		updateCart();
	}

	/**
	 * The cart's - took the item to 0.
	 */
	@Override
	public void onItemRemoved(Commodity commodity) {
		cartItems.remove(commodity);
		updateCart();
	}

	private void updateCart() {
		BigDecimal total = BigDecimal.ZERO;
		for (Commodity item : cartItems) {
			// BigDecimal.valueOf(double) goes through the double's shortest string, so 0.1 three
			// times sums to 0.3; e.g. price 12.5 and quantity 2 add 25.0.
			total = total.add(BigDecimal.valueOf(item.getPrice()).multiply(BigDecimal.valueOf(item.getQuantity())));
		}
		totalView.setText("￥" + total.toPlainString());
		cartAdapter.notifyDataSetChanged();
		// The product list is notified too, because both lists read the same Commodity objects.
		productAdapter.notifyDataSetChanged();
	}

	private void selectCategory(int index) {
		// index must be a valid category index. The early return also skips the notify when
		// nothing changes.
		if (categories.get(index).isSelected()) {
			return;
		}
		for (int i = 0; i < categories.size(); i++) {
			categories.get(i).setSelected(i == index);
		}
		categoryAdapter.notifyDataSetChanged();
	}

	/**
	 * The list position of a group's header: each earlier group takes its items plus a header row.
	 */
	private int sectionStart(int section) {
		int position = 0;
		for (int i = 0; i < section; i++) {
			// Each earlier group adds its items plus one header row; e.g. groups of 3 and 2 items
			// put section 1 at 4 and section 2 at 7.
			position += groups.get(i).getCommodities().size() + 1;
		}
		return position;
	}
}
