/*
 * Binds the two views of ACT_FoodList. bind finds the required rv_food_list and ll_content views
 * in the source and casts them into the target's fields, and unbind sets both fields back to null.
 */
package com.zendero.shop.newui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class ACT_FoodList$$ViewBinder<T extends ACT_FoodList> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rv_food_list, "field 'rvFoodList'");
		target.rvFoodList = finder.castView(view, R.id.rv_food_list, "field 'rvFoodList'");
		view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
		target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
	}

	@Override public void unbind(T target) {
		target.rvFoodList = null;
		target.llContent = null;
	}
}
