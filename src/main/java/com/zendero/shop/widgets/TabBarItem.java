/*
 * Tab bar entry that inflates an icon-and-title layout into itself and shows one of two icons and
 * text colours according to its own selected flag. Attributes supply both icons, both colour
 * resources, the initial selection and the title, and setSelected swaps the icon and colour
 * immediately.
 */
package com.zendero.shop.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendero.shop.R;

public class TabBarItem extends LinearLayout{

	private ImageView icon;
	private TextView titleView;
	private int unselectedIcon;
	private int selectedIcon;
	private String title;
	private int selectedTextColor;
	private int unselectedTextColor;
	private boolean selected;
	private LinearLayout content;

	public TabBarItem(Context context) {
		this(context, null);
	}
	
	/**
	 * Delegates to the three-argument constructor, which already reads the attributes and builds
	 * the views, then reads the attributes into the fields once more.
	 */
	public TabBarItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		readAttributes(context, attrs);
	}

	public TabBarItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
		initViews(context);
	}

	private void refreshState(){
		if (selected) {
			icon.setImageResource(selectedIcon);
			// The colour fields hold resource ids, and 0 means none was given, in which case the
			// current text colour stays.
			if (selectedTextColor != 0) titleView.setTextColor(getResources().getColor(selectedTextColor));
		}else {
			icon.setImageResource(unselectedIcon);
			if (unselectedTextColor != 0) titleView.setTextColor(getResources().getColor(unselectedTextColor));
		}
	}
	
	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.tabbar_item,this);
		icon = (ImageView) findViewById(R.id.iv_tabbar_icon);
		titleView = (TextView) findViewById(R.id.tv_tabbar_title);
        titleView.setText(title);
		content = (LinearLayout) findViewById(R.id.ll_content);
		refreshState();
	}

	@SuppressLint("NewApi")
	private void readAttributes(Context context,AttributeSet attrs){
		if (attrs != null) {
			TypedArray types = context.obtainStyledAttributes(attrs,R.styleable.TabBarItem);
			// Attribute indices are 0 for the selected icon, 1 for the unselected icon, 2 for the
			// unselected colour, 3 for the selected colour, 4 for the initial selection and 5 for
			// the title.
			unselectedIcon = types.getResourceId(1,0);
			selectedIcon = types.getResourceId(0,0);
			unselectedTextColor =types.getResourceId(2,0) ;
			selectedTextColor = types.getResourceId(3,0);
	        selected = types.getBoolean(4, false);
			title = types.getString(5);
			types.recycle();
		}
	}
	
	public View getContent(){
		return content;
	}
	
	@Override
	public boolean isSelected() {
		return selected;
	}
	
	/**
	 * Does not call super, so View's own selected state is untouched and only the icon and title
	 * colour follow the flag.
	 */
	@Override
	public void setSelected(boolean selected) {
		this.selected = selected;
		refreshState();
	}
	
}
