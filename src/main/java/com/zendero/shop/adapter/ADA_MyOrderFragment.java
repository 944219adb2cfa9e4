/*
 * Backs a three-tab ViewPager of ui.mine FRA_MyOrder pages: the constructor loads the tab titles
 * from string resources once, getItem creates a page whose type number equals its position, and
 * getCount is fixed at 3 to match the three titles.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendero.shop.R;
import com.zendero.shop.ui.mine.FRA_MyOrder;

/**
 * 我的订单首页 Viewpager Adapter
 * 
 */
public class ADA_MyOrderFragment extends FragmentStatePagerAdapter {
	private Context context;
	private final String[] orderTitles;

	public ADA_MyOrderFragment(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
		// Titles are looked up by position, so page 0 is labelled pay completed, page 1 merchant
		// refused and page 2 canceled; reordering them relabels the pages without changing the
		// list type each one loads.
		orderTitles = new String[] { this.context.getString(R.string.pay_completed),
				this.context.getString(R.string.merchant_refuse), this.context.getString(R.string.canceled) };
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
			case 0:
				fragment = FRA_MyOrder.newInstance(0);
				break;
			case 1:
				fragment = FRA_MyOrder.newInstance(1);
				break;
			case 2:
				fragment = FRA_MyOrder.newInstance(2);
				break;
		}
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// page fragments are not removed
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return orderTitles[position];
	}
}
