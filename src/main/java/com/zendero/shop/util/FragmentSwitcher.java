/*
 * Shows the fragment at a given index and hides every other fragment in the list, remembering the
 * chosen index.
 */
package com.zendero.shop.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher {
    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;
    private int currentIndex;

    public FragmentSwitcher(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    public void selectTab(int index) {
        for (int i = 0; i < fragments.size(); i++) {
            // Each fragment gets its own transaction. commit schedules it rather than running it
            // at once, and an index outside the list hides every fragment.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == index) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
        currentIndex = index;
    }
}
