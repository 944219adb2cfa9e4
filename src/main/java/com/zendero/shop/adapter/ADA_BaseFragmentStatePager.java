/*
 * Serves a fixed list of fragments as pager pages: getItem returns the fragment at the same list
 * index and getCount returns the list size, so the list sets page order and number.
 */
package com.zendero.shop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class ADA_BaseFragmentStatePager extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The empty body skips the base class removal, so a page leaving the pager is not taken out of
     * the fragment manager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    protected ADA_BaseFragmentStatePager(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

}
