/*
 * Builds a row of tabs from a list of CustomTabEntity and keeps one of them marked as current.
 * setTabData rebuilds every tab view with createTab and restyles the tabs through
 * updateTabSelection, which setCurrentTab also calls. Both rely on the entity list and on the
 * fixed child order that createTab lays down. A click either moves the current tab and calls
 * onTabSelect or, on the current tab, calls onTabReselect. Badge count and position are set per
 * tab through the MsgView placed beside each tab's content.
 */
package com.zendero.shop.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendero.shop.util.MsgViewHelper;

import java.util.ArrayList;

/**
 * Row of equal-width tabs, each an icon over a title with an unread badge (MsgView) at its
 * top right. Only the current tab shows its selected icon and colour.
 */
public class CommonTabLayout extends FrameLayout {
    private static final int SELECTED_COLOR = 0xFFFF4D4D;
    private static final int UNSELECTED_COLOR = 0xFF666666;

    private final LinearLayout tabsContainer;
    /**
     * setTabData replaces this reference. updateTabSelection indexes the list in step with the tab
     * views, so it must match the tabs built from it.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        this.tabEntities = tabEntities;
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            // Width 0 with weight 1 gives every tab an equal share of the row's width.
            tabsContainer.addView(createTab(i, tabEntities.get(i)),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // If a shorter list removes the current position, the selection falls back to the first
        // tab. An empty list leaves it at 0 with nothing to style.
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabSelection();
    }

    /**
     * Each tab is a RelativeLayout whose child 0 is the content column (icon at 0, title at 1) and
     * whose child 1 is the badge. updateTabSelection and getMsgView cast by these indices, so
     * changing this order breaks both.
     */
    private View createTab(final int position, CustomTabEntity entity) {
        Context context = getContext();
        RelativeLayout tab = new RelativeLayout(context);
        // Clipping is off so that a badge pushed out by setMsgMargin's negative margins still
        // draws past the tab's edges.
        tab.setClipChildren(false);
        LinearLayout content = new LinearLayout(context);
        // The generated id lets the badge's RIGHT_OF and ALIGN_TOP rules refer to the content
        // column.
        content.setId(View.generateViewId());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        content.addView(icon);
        TextView title = new TextView(context);
        title.setText(entity.getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.addView(title);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(content, contentParams);
        MsgView msg = new MsgView(context);
        msg.setVisibility(View.GONE);
        RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgParams.addRule(RelativeLayout.RIGHT_OF, content.getId());
        msgParams.addRule(RelativeLayout.ALIGN_TOP, content.getId());
        tab.addView(msg, msgParams);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed for each tab when the tab is built, so a click always reports
                // the index the tab had at its creation.
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        return tab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            boolean selected = i == currentTab;
            LinearLayout content = (LinearLayout) ((ViewGroup) tabsContainer.getChildAt(i)).getChildAt(0);
            CustomTabEntity entity = tabEntities.get(i);
            ((ImageView) content.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            TextView title = (TextView) content.getChildAt(1);
            title.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            title.setSelected(selected);
        }
    }

    public void setCurrentTab(int currentTab) {
        // There is no range check; positions are only compared with each tab's index, so a value
        // outside the tabs leaves none styled as selected.
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows num on the badge of a tab (hidden when num is 0 or less). A position past the last
     * tab goes to the last tab.
     */
    public void setMsgCount(int position, int num) {
        if (position >= tabsContainer.getChildCount()) {
            position = tabsContainer.getChildCount() - 1;
        }
        MsgViewHelper.setBadgeCount(getMsgView(position), num);
    }

    /**
     * Moves a tab's badge: leftPadding dp from the right edge of icon and title (negative
     * overlaps them), bottomPadding dp above their top.
     */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position >= tabsContainer.getChildCount()) {
            position = tabsContainer.getChildCount() - 1;
        }
        MsgView msg = getMsgView(position);
        float density = getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        // Example at density 2: leftPadding -5 and bottomPadding 4 give leftMargin -10 px, pulling
        // the badge over the content, and topMargin -8 px, lifting it 8 px above the content's
        // top.
        params.leftMargin = (int) (leftPadding * density);
        params.topMargin = -(int) (bottomPadding * density);
        msg.setLayoutParams(params);
    }

    private MsgView getMsgView(int position) {
        return (MsgView) ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    public interface CustomTabEntity {
        String getTabTitle();

        int getTabSelectedIcon();

        int getTabUnselectedIcon();
    }

    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }
}
