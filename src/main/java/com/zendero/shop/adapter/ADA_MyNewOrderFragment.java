/*
 * Feeds a two-page order ViewPager through a FragmentStatePagerAdapter: the constructor reads both
 * tab titles from string resources once, and getItem builds the newui FRA_MyOrder page whose type
 * argument equals its position.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendero.shop.R;
import com.zendero.shop.newui.order.FRA_MyOrder;

/**
 * 新版我的订单首页 Viewpager Adapter
 * 
 */
public class ADA_MyNewOrderFragment extends FragmentStatePagerAdapter {
	private Context context;
	private final String[] orderTitles;

	public ADA_MyNewOrderFragment(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
		// Title order must follow getItem: index 0 labels the type 0 (person) page and index 1 the
		// type 1 (organization) page, matching the fixed count of 2.
		orderTitles = new String[] { this.context.getString(R.string.person_order),
				this.context.getString(R.string.organization_order) };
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
		}
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// page fragments are not removed
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return orderTitles[position];
	}
}
