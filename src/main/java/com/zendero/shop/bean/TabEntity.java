package com.zendero.shop.bean;

import com.zendero.shop.widgets.CommonTabLayout;

/**
 * One tab of a CommonTabLayout: its title and its icons when unselected and selected.
 */
public class TabEntity implements CommonTabLayout.CustomTabEntity {

    private String title;
    private int icon;
    private int selectedIcon;

    public TabEntity(String title, int icon, int selectedIcon) {
        this.title = title;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return icon;
    }
}
