/*
 * Shows each Category as a radio button whose checked state follows the category's own isSelected
 * flag. Selection is tracked as a side effect of binding: when a selected category's row is drawn,
 * its position and object are recorded for getSelectedPosition and getSelectedCategory.
 */
package com.zendero.framework.library.widgets.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.zendero.framework.library.R;
import com.zendero.framework.library.widgets.cart.model.Category;

import java.util.List;

/**
 *class desc:分类的适配器
 * <p>
 */
public class CategoryAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Category> categories;		// 数据
	
	private Category selectedCategory;	// 被选中的分类
	/**
	 * Defaults to 0, and selectedCategory stays null, until a selected row has been bound. If
	 * several categories are selected, the last one drawn wins.
	 */
	private int selectedPosition;		// 选中的分类的位置

	public CategoryAdapter(Context context,List<Category> categories) {
		this.categories = categories;
		inflater = LayoutInflater.from(context);
	}
	
	// 获取数据
	public List<Category> getCategories() {
		return categories;
	}
	// 获取选中的分类
	public Category getSelectedCategory(){
		return selectedCategory;
	}
	// 获取被选中的分类的位置
	public int getSelectedPosition(){
		return selectedPosition;
	}
	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder2 holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.categorize_item, null);
			holder = new ViewHolder2();
			holder.radioButton = (RadioButton) convertView.findViewById(R.id.rb_category);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder2) convertView.getTag();
		}
		//设置数据
		Category category = categories.get(position);
		holder.radioButton.setText(category.getName());
		if(category.isSelected()){
			selectedPosition = position;
			selectedCategory = category;
			holder.radioButton.setChecked(true);
		}else{
			// The explicit setChecked(false) is needed because a recycled radio button may still
			// be checked from its previous category.
			holder.radioButton.setChecked(false);
		}
		return convertView;
	}

	static class ViewHolder2 {
		RadioButton radioButton;
	}
}
