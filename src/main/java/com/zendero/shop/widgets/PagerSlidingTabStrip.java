/*
 * Builds one tab per ViewPager page and draws the sliding indicator, the underline and the
 * dividers. setViewPager registers the inner PageListener and calls notifyDataSetChanged, which
 * rebuilds the tabs from the adapter's count and titles. It then applies the shared text and icon
 * style through updateTabStyles; the style setters re-run that step or just redraw. PageListener
 * copies the pager's position and scroll offset into fields that onDraw reads to place the
 * indicator, and it passes every callback on to an optional delegate. Tab clicks go to a b_2
 * listener and to the pager.
 */
package com.zendero.shop.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Tab strip over a ViewPager: one equal-width tab per page, an indicator under the current tab
 * that follows the pager's scrolling, an underline and dividers. Each tab is a ConstraintLayout
 * whose child 0 is an unread badge (MsgView), child 1 the title and child 2 an optional icon.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private static final int TAB_TEXT_COLOR = 0xFF666666;
    private final LinearLayout tabsContainer;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * setViewPager registers this listener on the pager; it keeps the indicator in step with
     * swipes.
     */
    private final PageListener pageListener = new PageListener();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private b_2 tabClickListener;
    private int tabCount;
    /**
     * Index of the page at the left of the current scroll, as ViewPager reports it in
     * onPageScrolled; the indicator starts from this tab.
     */
    private int currentPosition;
    /**
     * Fraction, from 0 towards 1, of the way to the next page; 0 when the pager is at rest.
     */
    private float currentPositionOffset;

    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int tabTextSize;
    private Typeface tabTypeface;
    private int tabTypefaceStyle = Typeface.BOLD;
    private ArrayList<Integer> drawableResourceIds;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the container stretch to the strip's width, so the weighted tabs split all of it
        // even when their content is narrower.
        setFillViewport(true);
        // A ViewGroup skips onDraw unless this flag is cleared, and the indicator, underline and
        // dividers are all drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        // Default sizes in dp are turned into pixels: at density 2 the indicator is 6 px, the
        // underline 2 px and the divider inset 24 px.
        indicatorHeight = (int) (3 * density);
        underlineHeight = (int) (1 * density);
        dividerPadding = (int) (12 * density);
        dividerPaint.setStrokeWidth(1 * density);
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    /**
     * This must run before notifyDataSetChanged or any tab click, since both use pager, and the
     * pager needs an adapter by then.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // tabCount bounds every later loop and onDraw; it stays in step with the tab views only
        // because this rebuild sets both.
        tabCount = pager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = pager.getAdapter().getPageTitle(i);
            // A page without a title gets an empty tab label.
            addTab(i, title == null ? "" : title.toString());
        }
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    /**
     * The child order (badge 0, title 1, icon 2) is what updateTabStyles and a read by index, so
     * reordering the addView calls below breaks them.
     */
    private void addTab(final int position, String title) {
        Context context = getContext();
        ConstraintLayout tab = new ConstraintLayout(context);
        MsgView badge = new MsgView(context);
        badge.setTextSize(10);
        badge.setMinWidth((int) (16 * getResources().getDisplayMetrics().density));
        badge.setVisibility(View.GONE);
        TextView titleView = new TextView(context);
        titleView.setId(View.generateViewId());
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine();
        titleView.setTextColor(TAB_TEXT_COLOR);
        ImageView icon = new ImageView(context);
        icon.setVisibility(View.GONE);

        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // validate() resolves the constraint fields set directly above so the layout reads them.
        titleParams.validate();
        ConstraintLayout.LayoutParams badgeParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The badge's start meets the title's end and its bottom meets the title's top, so it sits
        // off the title's top right corner.
        badgeParams.startToEnd = titleView.getId();
        badgeParams.bottomToTop = titleView.getId();
        badgeParams.validate();
        ConstraintLayout.LayoutParams iconParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The icon follows the title 4 dp to its right and is centred on the title's height.
        iconParams.startToEnd = titleView.getId();
        iconParams.topToTop = titleView.getId();
        iconParams.bottomToBottom = titleView.getId();
        iconParams.leftMargin = (int) (4 * getResources().getDisplayMetrics().density);
        iconParams.validate();
        tab.addView(badge, badgeParams);
        tab.addView(titleView, titleParams);
        tab.addView(icon, iconParams);

        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears the click before the pager moves, so it can tell a click on
                // the current tab from a click on another.
                if (tabClickListener != null) {
                    tabClickListener.a(position);
                }
                pager.setCurrentItem(position);
            }
        });
        tabsContainer.addView(tab, position, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            ViewGroup tab = (ViewGroup) tabsContainer.getChildAt(i);
            TextView title = (TextView) tab.getChildAt(1);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            title.setTypeface(tabTypeface, tabTypefaceStyle);
            // This step only shows icons; tabs beyond the end of the list keep the hidden icon
            // from addTab.
            if (drawableResourceIds != null && i < drawableResourceIds.size()) {
                ImageView icon = (ImageView) tab.getChildAt(2);
                icon.setImageResource(drawableResourceIds.get(i));
                icon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tabs, getChildAt below would return null, so drawing stops here.
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        final int height = getHeight();
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Between two pages the indicator slides from one tab towards the next.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // Linear blend from the current tab to the next: at offset 0.25, with tabs spanning
            // 0-100 and 100-200, the indicator spans 25-125.
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        rectPaint.setColor(indicatorColor);
        // The indicator takes the bottom indicatorHeight pixels; the underline is drawn after it,
        // on top, across the whole container width.
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
        rectPaint.setColor(underlineColor);
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        dividerPaint.setColor(dividerColor);
        // One divider sits on the right edge of each tab but the last, inset by dividerPadding
        // from top and bottom.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The pager reports the left page and the offset towards its right neighbour; storing
            // them and redrawing makes the indicator track the finger.
            currentPosition = position;
            currentPositionOffset = positionOffset;
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling stops, the position snaps to the pager's current page with no offset,
            // so the indicator rests fully under that tab.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                currentPosition = pager.getCurrentItem();
                currentPositionOffset = 0f;
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setOnTabClickListener(b_2 listener) {
        this.tabClickListener = listener;
    }

    /**
     * Shows count on the badge of the tab at position; "0" or a non-number hides it.
     */
    public void a(int position, String count) {
        TextView badge = (TextView) ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(0);
        int number;
        try {
            number = Integer.parseInt(count);
        } catch (NumberFormatException e) {
            // A null count also throws here, so it hides the badge like any non-number; a negative
            // number hides it too.
            number = 0;
        }
        badge.setText(count);
        badge.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }

    public LinearLayout getTabsContainer() {
        return tabsContainer;
    }

    public void setDrawableResourceId(ArrayList<Integer> drawableResourceIds) {
        this.drawableResourceIds = drawableResourceIds;
        // Re-styles right away; before setViewPager tabCount is 0, so the list waits for the next
        // notifyDataSetChanged.
        updateTabStyles();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerColorResource(int resId) {
        this.dividerColor = getResources().getColor(resId);
        invalidate();
    }

    public void setDividerPadding(int dividerPaddingPx) {
        this.dividerPadding = dividerPaddingPx;
        invalidate();
    }

    public void setTextSize(int textSizePx) {
        this.tabTextSize = textSizePx;
        updateTabStyles();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.tabTypeface = typeface;
        this.tabTypefaceStyle = style;
        updateTabStyles();
    }

    /**
     * Told which tab was clicked, before the pager moves to it.
     */
    public interface b_2 {
        void a(int position);
    }
}
