/*
 * Hosts the order screen: a title bar with search and filter controls above a ViewPager of
 * FRA_MyOrder pages from ADA_MyNewOrderFragment, with a PagerSlidingTabStrip as its tabs. After
 * onCreateView binds the views, initData wires all the controls and keeps one page as
 * currentOrderFragment. Every search, filter result, page change and sort toggle is pushed into
 * that page. The filter fields (address, deliveryType, takeMealStatus, startTime, endTime,
 * selectDate) and sortAscending are shared state: the filter screen's result overwrites them, and
 * each applyFilter call sends the whole set. As a SwitchRestaurantView it also receives the
 * restaurant list and keeps the restaurant names.
 */
package com.zendero.shop.newui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_MyNewOrderFragment;
import com.zendero.shop.bean.NewSwitchRestautantEntity;
import com.zendero.shop.bean.OrderPersonEntity;
import com.zendero.shop.callback.BooleanCallback;
import com.zendero.shop.presenter.SwitchRestaurantPresenter;
import com.zendero.shop.view.SwitchRestaurantView;
import com.zendero.shop.newui.home.ACT_Filter;
import com.zendero.shop.widgets.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class FRA_Order extends BaseFragment implements SwitchRestaurantView {
    private BooleanCallback presenter;
    private PreferenceHelper prefs;
    /**
     * Puts canFinish in the arguments, and initData reads it back to decide what to do with the
     * status-bar spacer.
     */
    public static final FRA_Order newInstance(boolean canFinish) {
        FRA_Order bf = new FRA_Order();
        Bundle bundle = new Bundle(1);
        bundle.putBoolean(canFinishKey, canFinish);
        bf.setArguments(bundle);
        return bf;
    }

    /**
     * The argument key that both newInstance and initData use.
     */
    private static String canFinishKey = "canFinish";
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.ll_common_title)
    LinearLayout llCommonTitle;
    @Bind(R.id.ll_status_bar)
    LinearLayout llStatusBar;
    @Bind(R.id.ll_search)
    LinearLayout llSeach;
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @Bind(R.id.iv_search_delete)
    ImageView ivSearchDelete;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.iv_filter)
    ImageView ivFilter;
    @Bind(R.id.v_bottom_line)
    View vBottomLine;
    @Bind(R.id.vp_my_order)
    ViewPager vpMyOrder;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    private ADA_MyNewOrderFragment orderAdapter;

    /**
     * The page that receives searches and filters; it is reassigned when a different page is
     * selected.
     */
    private FRA_MyOrder currentOrderFragment;
    /**
     * Index of the tab whose title is colored as selected. It starts at 0, which matches the first
     * tab that initData colors.
     */
    private int currentTabIndex;
    private OrderPersonEntity orderPerson;//筛选过滤
    private String deliveryType = "";
    private String takeMealStatus = "0";
    private String selectDate = "0";
    private String startTime = "";
    private String endTime = "";
    /**
     * Holds the sort direction for tab indices 0 and 1, and both start ascending. sortIconResIds
     * holds the matching icon for each index.
     */
    private List<Boolean> sortAscendingFlags;
    private ArrayList<Integer> sortIconResIds;
    /**
     * The direction sent with every applyFilter call, as set by the most recent toggle or by its
     * initial true.
     */
    private boolean sortAscending = true;
    private List<String> restaurantNames = new ArrayList<>();
    private String restaurantName;
    private String address = "";
    private String shopName;
    private List<NewSwitchRestautantEntity> restaurants;

    @Override
    public void onError(ApiError error) {
    }

    @Override
    protected void onEventReceived(EventMessage eventMessage) {
        // Only event code 5 is handled, and only while tabs is still bound. The event data is
        // passed as a string to tabs.a together with index 0.
        if (eventMessage.getCode() == 5 && tabs!=null) {
            tabs.a(0,String.valueOf(eventMessage.getData()));
        }
    }
    @Override
    public void showSwitchRestaurants(List<NewSwitchRestautantEntity> restaurants) {
        // Keeps the list and rebuilds restaurantNames from it in the same order. restaurantName
        // ends up holding the name of the last entry.
        this.restaurants=restaurants;
        if (restaurantNames != null && restaurantNames.size() > 0) {
            restaurantNames.clear();
        }
        for (int i = 0; i < this.restaurants.size(); i++) {
            restaurantName = this.restaurants.get(i).getName();
            restaurantNames.add(restaurantName);
        }
    }
    @Override
    protected void initListeners() {
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void loadIntentData() {
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns the bound content container, which is null before onCreateView binds it and
        // after onDestroyView.
        return llContent;
    }

    @Override
    protected void initData() {
        prefs = new PreferenceHelper(context);
        // Reads the stored value under the "shopName" key into shopName.
        shopName = prefs.getString("shopName");
        boolean canFinish = getArguments().getBoolean(canFinishKey);
        presenter = new SwitchRestaurantPresenter(getActivity(), this);
        sortAscendingFlags = new ArrayList<>();
        sortAscendingFlags.add(true);
        sortAscendingFlags.add(true);
        sortIconResIds = new ArrayList<>();
        sortIconResIds.add(R.drawable.ic_ascending_order);
        sortIconResIds.add(R.drawable.ic_ascending_order);
        //titlebar
        tv_title.setText("\u8ba2\u5355");
        tv_title.setTextColor(getResources().getColor(R.color.white));
        Drawable arrowDown = getResources().getDrawable(R.drawable.ic_arrows_down_white);
        arrowDown.setBounds(0,0,arrowDown.getMinimumWidth(),arrowDown.getMinimumHeight());
        ivArrowLeft.setImageResource(R.drawable.stat);
        ivArrowLeft.setVisibility(View.VISIBLE);
        ivArrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ACT_DataSum.class);
            }
        });
        vBottomLine.setVisibility(View.GONE);
        ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // Hands the current page's request entity to the filter screen under "DataBean".
                // The reply comes back to onActivityResult with request code 10004.
                bundle.putSerializable("DataBean", currentOrderFragment.getRequestEntity());
                openActivityForResult(ACT_Filter.class,10004,bundle);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters this edit inserted, not the length of the
                // text. Typing one character gives 1 and shows the clear icon, while a deletion
                // gives 0 and hides it even when text remains.
                if (count == 0) {
                    ivSearchDelete.setVisibility(View.GONE);
                } else if (count > 0) {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter runs the search and hides the soft keyboard. Returning false leaves the
                // key to the EditText's own handling as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    etSearch.clearFocus();
                    performSearch();
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getSystemService can return null, so the keyboard is hidden only when a
                    // manager is available.
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                                .getWindowToken(), 2);
                    }
                }
                return false;
            }
        });
        ivSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the box and then searches again, so the current page gets an empty
                // query.
                etSearch.setText("");
                performSearch();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.clearFocus();
                performSearch();
            }
        });
        // The child fragment manager makes the pages belong to this fragment. An offscreen limit
        // of 1 keeps one neighbouring page alive on each side.
        orderAdapter = new ADA_MyNewOrderFragment(getChildFragmentManager(), context);
        vpMyOrder.setAdapter(orderAdapter);
        vpMyOrder.setOffscreenPageLimit(1);
        // instantiateItem returns the adapter's fragment for the current item, which is 0 right
        // after setAdapter. This gives searches a target before any page change happens.
        currentOrderFragment = (FRA_MyOrder) orderAdapter.instantiateItem(vpMyOrder, vpMyOrder.getCurrentItem());
        tabs.setViewPager(vpMyOrder);
        tabs.setIndicatorColor(context.getResources().getColor(R.color.color_transparent));
        tabs.setDividerColor(context.getResources().getColor(R.color.color_e0e0e0));
        // Both icons start ascending, which keeps them in step with sortAscendingFlags.
        tabs.setDrawableResourceId(sortIconResIds);
        // Each tab is a ConstraintLayout whose child 1 is its title TextView. The first tab's
        // title gets color_FD911C, the same color onPageSelected gives a newly selected tab.
        ConstraintLayout layout= (ConstraintLayout) tabs.getTabsContainer().getChildAt(0);
        TextView textView= (TextView) layout.getChildAt(1);
        textView.setTextColor(context.getResources().getColor(R.color.color_FD911C));

        // These checks apply only when canFinish is false. From KitKat (API 19) on, the spacer
        // gets the status bar's height and is shown; below KitKat it is hidden. When canFinish is
        // true the spacer keeps its layout settings.
        if (!canFinish && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,getStatusBarHeight());
            llStatusBar.setLayoutParams(layoutParams);
            llStatusBar.setVisibility(View.VISIBLE);
        }
        if (!canFinish&&Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT) {
            llStatusBar.setVisibility(View.GONE);
        }
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab that is already current does nothing. Otherwise the new title
                // takes color_FD911C, the old one takes color_666666, and the index moves on. For
                // example, moving from tab 0 to tab 1 recolors child 1, then child 0, and sets
                // currentTabIndex to 1.
                if(position!=currentTabIndex) {
                    ConstraintLayout layout= (ConstraintLayout) tabs.getTabsContainer().getChildAt(position);
                    TextView textView= (TextView) layout.getChildAt(1);
                    textView.setTextColor(context.getResources().getColor(R.color.color_FD911C));

                    ConstraintLayout layout2= (ConstraintLayout) tabs.getTabsContainer().getChildAt(currentTabIndex);
                    TextView textView2= (TextView) layout2.getChildAt(1);
                    textView2.setTextColor(context.getResources().getColor(R.color.color_666666));
                    currentTabIndex = position;
                    // The page is fetched from the adapter again and given the shared filter
                    // fields together with sortAscending, as it was last set.
                    currentOrderFragment = (FRA_MyOrder) orderAdapter.instantiateItem(vpMyOrder, vpMyOrder.getCurrentItem());
                    currentOrderFragment.applyFilter(address, deliveryType, takeMealStatus, startTime, endTime, selectDate, sortAscending);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabs.setOnTabClickListener(new PagerSlidingTabStrip.b_2() {
            @Override
            public void a(final int position) {
                // a click on the already selected tab toggles its sort order
                if (position == currentTabIndex) {
                    // Only the clicked tab's flag is flipped, and then both icons are rebuilt from
                    // the flags. For example, flags [true, true] with tab 1 clicked give
                    // sortAscending false, flags [true, false] and the icons ascending then
                    // descending; the page is then reloaded in that direction.
                    sortAscending = !sortAscendingFlags.get(position);
                    sortAscendingFlags.set(position, sortAscending);
                    sortIconResIds.set(0, sortAscendingFlags.get(0) ? R.drawable.ic_ascending_order : R.drawable.ic_descending_order);
                    sortIconResIds.set(1, sortAscendingFlags.get(1) ? R.drawable.ic_ascending_order : R.drawable.ic_descending_order);
                    tabs.setDrawableResourceId(sortIconResIds);
                    currentOrderFragment.applyFilter(address, deliveryType, takeMealStatus, startTime, endTime, selectDate, sortAscending);
                }
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fra_order_vp_new;
    }

    @Override
    protected boolean isAutoLoad() {
        return true;
    }
    /**
     * Returns 0 when the framework identifier lookup finds nothing, and that gives the spacer zero
     * height.
     */
    public int getStatusBarHeight() {
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = getResources().getIdentifier("status_bar_height","dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Does nothing until a current page exists. All spaces are removed, so " a b " is searched as
     * "ab", and null text is sent as an empty string.
     */
    public void performSearch() {
        if (currentOrderFragment != null) {
            currentOrderFragment.search(etSearch.getText() == null ? "" : etSearch.getText().toString().replaceAll(" ", ""));
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the filter screen's reply (request 10004, result 10005) is handled. Its DataBean
        // replaces all six filter fields, which stay in effect for later page changes and sort
        // toggles, and the current page is then reloaded with them.
        if(requestCode==10004&&resultCode==10005){
            orderPerson= (OrderPersonEntity) data.getSerializableExtra("DataBean");
            deliveryType = orderPerson.getDelivery_type();
            takeMealStatus = orderPerson.getTake_meal_status();
            startTime = orderPerson.getStartTime();
            endTime = orderPerson.getEndTime();
            selectDate = orderPerson.getSelectDate();
            address = orderPerson.getAddress();
            currentOrderFragment.applyFilter(address,deliveryType,takeMealStatus,startTime,endTime,selectDate,sortAscending);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills every @Bind field from the root that super.onCreateView returns,
        // so it must come after that call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field; callbacks arriving after this must check for null, as
        // onEventReceived does with tabs.
        ButterKnife.unbind(this);
    }
}
