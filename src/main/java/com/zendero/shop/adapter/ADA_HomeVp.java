/*
 * Supplies a ViewPager with home-screen list pages: getCount and getPageTitle both read the titles
 * array passed to the constructor, while getItem turns a page position into an FRA_HomeList
 * created with that same number as its list type.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.zendero.shop.ui.home.FRA_HomeList;

public class ADA_HomeVp extends FragmentPagerAdapter {
    private Context context;
    private String[] pageTitles;

    public ADA_HomeVp(FragmentManager fm, Context context, String[] titles) {
        super(fm);
        this.context = context;
        pageTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:// 首页列表数据类型为0
                fragment = FRA_HomeList.newInstance(0);
                break;
            case 1: // 首页列表数据类型为1
                fragment = FRA_HomeList.newInstance(1);
                break;
            case 2: // 首页列表数据类型为2
                fragment = FRA_HomeList.newInstance(2);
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
        // The page count is the titles array length, and title i labels the page getItem builds
        // for position i, so the array order has to follow list types 0, 1 and 2.
        return pageTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

}
