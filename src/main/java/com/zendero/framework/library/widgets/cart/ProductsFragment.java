package com.zendero.framework.library.widgets.cart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zendero.framework.library.widgets.cart.adapter.CategoryAdapter;
import com.zendero.framework.library.widgets.cart.adapter.ProductAdapter;
import com.zendero.framework.library.widgets.cart.model.Category;
import com.zendero.framework.library.widgets.cart.model.ProductGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 点菜：左侧分类，右侧按分类分组的商品；点分类滚到该组，滚动商品时选中所在分类
 */
public class ProductsFragment extends Fragment {

	private final List<ProductGroup> groups = new ArrayList<>();
	private final List<Category> categories = new ArrayList<>();
	private CategoryAdapter categoryAdapter;
	private ProductAdapter productAdapter;
	private PinnedHeaderListView productList;

	public ProductsFragment() {
	}

	/**
	 * Shows these groups, one category per group; the first is selected.
	 */
	public void setProductGroups(List<ProductGroup> data) {
		groups.clear();
		groups.addAll(data);
		categories.clear();
		for (ProductGroup group : groups) {
			categories.add(new Category(group.getName()));
		}
		if (!categories.isEmpty()) {
			categories.get(0).setSelected(true);
		}
		if (productAdapter != null) {
			productAdapter.notifyDataSetChanged();
			categoryAdapter.notifyDataSetChanged();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(getContext());
		root.setOrientation(LinearLayout.HORIZONTAL);

		ListView categoryList = new ListView(getContext());
		categoryAdapter = new CategoryAdapter(getContext(), categories);
		categoryList.setAdapter(categoryAdapter);
		root.addView(categoryList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

		productList = new PinnedHeaderListView(getContext());
		productAdapter = new ProductAdapter(getContext(), groups);
		productList.setAdapter(productAdapter);
		root.addView(productList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));

		categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectCategory(position);
				productList.setSelection(sectionStart(position));
			}
		});
		productList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (totalItemCount > 0 && !categories.isEmpty()) {
					selectCategory(productAdapter.getSectionIndex(firstVisibleItem));
				}
			}
		});
		return root;
	}

	private void selectCategory(int index) {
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
			position += groups.get(i).getCommodities().size() + 1;
		}
		return position;
	}
}
