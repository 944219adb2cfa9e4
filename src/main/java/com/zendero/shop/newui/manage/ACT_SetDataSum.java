/*
 * Shows one shop's sales summary for a chosen day: total sales, order count and meal count, plus a
 * tab pager of window-sales and meal-sales lists. initViews sets the date to today, reads shopId
 * from preferences, builds the SetDataSumPresenter and calls loadData. The presenter answers
 * through showResult or showError. Picking a new date in the picker replaces checkDate and
 * reloads. An API error also calls loadData again. When there is no network, the base class's
 * network-error view is shown, and tapping it retries.
 */
package com.zendero.shop.newui.manage;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_SetDataSumFragment;
import com.zendero.shop.bean.SetDataSumEntity;
import com.zendero.shop.bean.SetDataSumReqEntity;
import com.zendero.shop.presenter.SetDataSumPresenter;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.shop.view.GenericView;
import com.zendero.shop.widgets.PagerSlidingTabStrip;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 设置数据汇总
 */

public class ACT_SetDataSum extends BaseActivity implements GenericView<SetDataSumReqEntity>{

   @Bind(R.id.iv_left)
    ImageView      ivLeft;
    @Bind(R.id.iv_right)
    ImageView   ivRight;
    @Bind(R.id.tv_order_count)
    TextView    tvOrderCount;
    @Bind(R.id.ll_whole_content)
    LinearLayout llWholeContent;
    /**
     * Declared as an EditText but used as a date display; a click opens the date picker instead of
     * editing text.
     */
    @Bind(R.id.tv_time)
    EditText tvTime;
    @Bind(R.id.tv_total_sales)
    TextView    tvTotalSales;
    @Bind(R.id.tv_food_sales)
    TextView    tvFoodSales;
    @Bind(R.id.viewpager)
    ViewPager   viewpager;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    /**
     * Read from the bundle extras under the key "DataBean" and only written to the log here.
     */
    private String dataId;
    private SetDataSumPresenter presenter;
    private PreferenceHelper prefs;
    /**
     * Shop id read from preferences in initViews and sent with every summary request.
     */
    private String shopId;
    /**
     * Date sent with each request. It starts as the first 11 characters of the current date-time.
     * After a pick it becomes year-month-day built in onDateSet, with no zero padding on month or
     * day.
     */
    private String checkDate;
    /**
     * Index of the selected tab page. The page listener updates it, and a new date resets it to 0.
     */
    private int currentPage;
    /**
     * Taken once in initViews. It only supplies the date the picker opens on.
     */
    private Calendar calendar;



    @Override
    protected void getBundleExtras(Bundle arguments) {
        // Assumes arguments is not null, because getString is called on it directly.
        dataId = arguments.getString("DataBean");
        Log.e("ACT_OrderPersonDetail", "getBundleExtras: id = "+ dataId);

    }

    /**
     * Requests the summary for shopId and checkDate, and the presenter answers through showResult
     * or showError. When offline, nothing is sent and the retry view is shown instead.
     */
    private void loadData(boolean isRefresh) {
        // The request goes out only when NetStatusUtil reports a network. Otherwise the retry path
        // is taken and the presenter is not called.
        if (NetStatusUtil.isNetworkAvailable(context)) {
            final SetDataSumEntity entity=new SetDataSumEntity();
            entity.setShopId(shopId);
            entity.setCheckDate(checkDate);
            presenter.submitSetDataSum(entity);

        } else {
            showRetry(true);
        }
    }
    /**
     * Passed to tabs.setTypeface as the style. The value 1 is Typeface.BOLD.
     */
    private int defaultTab=1;
    @Override
    public void onApiError(ApiError error) {
        // An API error sends the same shopId and checkDate request again.
        loadData(error.isRefresh());
    }

    @Override
    protected boolean isLoadingShown() {
        return false;
    }

    @Override
    protected void onEventMessage(EventMessage message) {

    }


    private void showRetry(boolean isRefresh) {
        // The retry listener reloads with the current shopId and checkDate when the error view is
        // tapped.
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });
    }

    @Override
    protected boolean isTitleBarVisible() {
        return true;
    }

    @Override
    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TitleButtonType getTransitionMode() {
        return BaseAppCompatActivity.TitleButtonType.RIGHT;
    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType newStatus) {
    }

    @Override
    public void showResult(SetDataSumReqEntity qrCodeBean) {
        // A null result shows the empty view with the order-empty image and a "no data" message
        // instead of the totals.
        if (qrCodeBean==null){
            showEmptyView(R.drawable.ic_my_order_empty, "没有数据显示");

        }else {
            // Sales are formatted to two decimals before the currency suffix is added, so 12.5
            // becomes "12.50元".
            tvTotalSales.setText(String.format("%.2f",qrCodeBean.getSalesAmount())+"元");
            tvOrderCount.setText(qrCodeBean.getBillNum()+"单");

            tvFoodSales.setText(qrCodeBean.getMealSales()+"份");
            List<SetDataSumReqEntity.WindowSalesListBean> windowSalesList = qrCodeBean.getWindowSalesList();
            List<SetDataSumReqEntity.MealSalesListBean> resultListBeans = qrCodeBean.getMealSalesList();

            // Logs whether each list is null. The lists are passed to the adapter as received,
            // with no null check.
            LogUtil.log("0000000000windowSalesList==null"+(windowSalesList==null));
            LogUtil.log("0000000000resultListBeans==null"+(resultListBeans==null));
            // Every result builds a new fragment adapter from both lists and re-attaches the strip
            // to the pager, so reloading after a date change replaces the previous pages.
            ADA_SetDataSumFragment adapter = new ADA_SetDataSumFragment(getSupportFragmentManager(), context, windowSalesList, resultListBeans);
            viewpager.setAdapter(adapter);
            // Keeps one page on each side of the current page alive while the user swipes.
            viewpager.setOffscreenPageLimit(1);
            tabs.setViewPager(viewpager);

            tabs.setIndicatorColor(context.getResources().getColor(R.color.color_FE8500));//指示器的颜色
            tabs.setUnderlineColor(context.getResources().getColor(R.color.color_FE8706));
            tabs.setIndicatorHeight(5);
            // The 16 is in dp and is converted to pixels for this screen's density before it
            // reaches the strip.
            tabs.setTextSize(DisplayUtil.dpToPx(this, 16));
            tabs.setTypeface(null, defaultTab);
            tabs.setDividerPadding(DisplayUtil.dpToPx(this, 10));
            tabs.setDividerColorResource(R.color.color_EDEDED);
        }


    }

    /**
     * The presenter's error message is shown in the empty view, with the same image as an empty
     * result.
     */
    @Override
    public void showError(String message) {
        showEmptyView(R.drawable.ic_my_order_empty, message);

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_set_data_sum;
    }

    @Override
    protected View getLoadingTargetView() {
        // llWholeContent is the area the base class covers with its loading, empty and
        // network-error views.
        return llWholeContent;
    }

    @Override
    protected void initViews() {
        setTitleText(context.getResources().getString(R.string.online_order_data_sum));
        // Keeps the first 11 characters of the current date-time string, so that string must be at
        // least 11 characters long or substring throws.
        checkDate = DateUtils.getCurrentDateTime().substring(0, 11);
        // The calendar is set once, when initViews runs, so the picker always opens on that day rather
        // than on the last date chosen.
        calendar = Calendar.getInstance(Locale.CHINA);
        tvTime.setText(checkDate);
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        // The presenter and shopId must both be set before loadData runs at the end of this
        // method, since loadData uses both.
        presenter=new SetDataSumPresenter(this,this);
        prefs = new PreferenceHelper(this);
        shopId = prefs.getString("shopId");

        // Page changes are tracked through the tab strip, which is attached to the pager in
        // showResult.
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records which tab is showing. showDatePicker resets it to 0 when the date
                // changes.
                currentPage=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        loadData(true);

    }

    @Override
    protected void initData() {
    }

    private void showDatePicker() {

        // The dialog opens on the year, month and day held in calendar, which is fixed when
        // initViews runs.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
         new DatePickerDialog.OnDateSetListener() {
             @Override
             public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                 // DatePicker months run from 0 to 11, so one is added. For example, month 0 with
                 // day 5 gives "-1-5" after the year.
                 tvTime.setText(year+"-"+(month+1)+"-"+dayOfMonth);
                 // checkDate gets the same string as the field, so the request uses exactly the
                 // date on screen.
                 checkDate=year+"-"+(month+1)+"-"+dayOfMonth;
                 currentPage=0;
                 // A new date resets the page index to 0 and requests the summary again.
                 loadData(true);
             }
         }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    @Override
    protected boolean isBackEnabled() {
        // This screen reports back as not enabled to the base class, unlike the QR code screen.
        return false;
    }

}
