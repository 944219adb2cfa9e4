/*
 * Home screen fragment with a custom dark title bar, a tab strip kept in step with a ViewPager of
 * order pages, and buttons to scan a QR code, open ACT_QRCodeGenerate or open network settings.
 * initViews builds the tabs, the badge handling and the pager titles from one shared offset,
 * firstTabIndex, which comes from the cached user's sort. The tab-select listener moves the pager,
 * and the page-change listener moves the tab strip and updates currentFragment. refreshCurrentPage
 * reloads the fragment in currentFragment. onUserVisible reads one-shot preference flags that jump
 * back to the first tab, and shows the offline notice when there is no network.
 */
package com.zendero.shop.ui.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.NetworkHelper;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StatusBarUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_HomeVp;
import com.zendero.shop.bean.TabEntity;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.zxing.CaptureActivity;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.util.PermissionHelper;
import com.zendero.shop.widgets.CommonTabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import kr.co.namee.permissiongen.PermissionGen;

public class FRA_Home extends BaseFragment {
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;

    @Bind(R.id.ll_status_bar)
    LinearLayout llStatusBar;
    @Bind(R.id.ll_common_title)
    LinearLayout llCommonTitle;

    @Bind(R.id.v_bottom_line)
    View bottomLine;

    @Bind(R.id.commonTabLayout)
    CommonTabLayout tabLayout;

    @Bind(R.id.home_layout_notify)
    View homeLayoutNotify;
    @Bind(R.id.vp_home)
    ViewPager vpHome;
    private boolean isInited = false;
    private ADA_HomeVp pagerAdapter;
    private String[] tabTitles;
    /**
     * Indexed by the full tab position, like tabTitles, so both icon arrays need one entry for
     * each of the three titles.
     */
    private int[] tabIconsSelected =
            {R.drawable.ic_tab_neworder,
                    R.drawable.ic_tab_cashing, R.drawable.ic_tab_cashed};
    private int[] tabIcons =
            {R.drawable.ic_tab_neworder,
                    R.drawable.ic_tab_cashing, R.drawable.ic_tab_cashed};
    private ArrayList<CommonTabLayout.CustomTabEntity> tabEntities = new ArrayList<>();
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * 显示的第一个标签的下标：sort==32 的用户跳过第一个标签
     */
    private int firstTabIndex = 1;
    /**
     * Page shown in the pager, kept up to date on each page change so refreshCurrentPage reloads
     * the right list.
     */
    private FRA_HomeList currentFragment;
    private int[] location = new int[2];
    private Rect rect = new Rect();
    private PreferenceHelper prefs;

    @Override
    public void onError(ApiError error) {

    }

    @Override
    protected void onEventReceived(EventMessage message) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_home;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected boolean isNetworkChecked() {
        return false;
    }

    @Override
    protected void onUserVisible() {
        CacheEntity userDao = ACT_Login.getUserDao();
        // Each flag is cleared right after it is handled, so it moves the screen back to the first
        // tab only once and later visits leave the tab alone.
        if (prefs.getBoolean("isFromSetting")) {
            setTitleText(userDao.note);
            tv_title.setText(userDao.note);
            tabLayout.setCurrentTab(0);
            vpHome.setCurrentItem(0);
            prefs.putBoolean("isFromSetting", false);
        }
        if (prefs.getBoolean("isFromPush")) {
            tabLayout.setCurrentTab(0);
            vpHome.setCurrentItem(0);
            prefs.putBoolean("isFromPush", false);
        }
        // Checked on every visit, so the notice appears or hides to match the connection whenever
        // the screen is shown again.
        if (NetworkHelper.isNetworkConnected(context)) {
            homeLayoutNotify.setVisibility(View.GONE);
        } else {
            homeLayoutNotify.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected View getLoadingTargetView() {
        return llStatusBar;
    }

    @Override
    protected void initViews() {
        // Created here, and onUserVisible relies on it, so initViews has to run before the first
        // visit.
        prefs = new PreferenceHelper(context);
        tvRight.setText("\u6536\u6b3e\u7801");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(Color.parseColor("#ffffff"));
        tv_title.setTextColor(getResources().getColor(R.color.color_ffffff));
        tabTitles = new String[]{context.getResources().getString(R.string.new_order),
                context.getResources().getString(R.string.order_cashing),
                context.getResources().getString(R.string.order_cashed)
        };
        MyApplication application = (MyApplication) getActivity().getApplication();
        CacheEntity userDao = ACT_Login.getUserDao();
        // The title shows the cached user's note only when a record exists and the user is logged
        // in.
        if (userDao != null && MyApplication.isLogin) {
            setTitleText(userDao.note);
            tv_title.setText(userDao.note);
        }

        // From KitKat on, the spacer is given the height of the status bar and painted black; on
        // older versions it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(context));
            llStatusBar.setLayoutParams(params);
            llStatusBar.setBackgroundColor(getResources().getColor(R.color.color_000000));
            llStatusBar.setVisibility(View.VISIBLE);
        } else {
            llStatusBar.setVisibility(View.GONE);
        }
        ivArrowLeft.setVisibility(View.INVISIBLE);
        ivRight.setBackgroundResource(R.drawable.ic_scan);
        llCommonTitle.setBackgroundColor(Color.parseColor("#44495D"));
        bottomLine.setBackgroundColor(Color.parseColor("#44495D"));
        // Without a cached user, firstTabIndex keeps its default of 1.
        if (userDao != null) {
            // Sort 32 or none gives 1, as in FRA_HomeList, anything else gives 0. For example, sort 32
            // builds two tabs (order_cashing, order_cashed), and any other sort builds all three.
            firstTabIndex = userDao.sort == null || userDao.sort == 32 ? 1 : 0;
        }

        // Starts at firstTabIndex so list position and title index differ by that offset. For
        // example, with offset 1, entity 0 is tabTitles[1] and entity 1 is tabTitles[2].
        for (int i = firstTabIndex; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]
                    , tabIcons[i], tabIconsSelected[i]));
        }

        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new CommonTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab and page positions match because the tab entities and the pager titles both
                // start at firstTabIndex.
                vpHome.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                // Asks the adapter for the page now current, so currentFragment follows swipes as
                // well as tab taps.
                currentFragment = (FRA_HomeList) pagerAdapter.instantiateItem(vpHome, vpHome.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        FRA_HomeList fra = new FRA_HomeList();
        fra.setCountListener(new FRA_HomeList.OnCountChangeListener() {
            @Override
            public void onCountChanged(int[] statusCount) {
                //设置小红点消息数
                if (statusCount != null) {
                    // statusCount is indexed by full tab position, and pos shifts it onto the
                    // shown tabs. With offset 1 and three counts: i=1 gives pos 0 and i=2 gives
                    // pos 1.
                    for (int i = firstTabIndex; i < statusCount.length; i++) {
                        // tabLayout is set to null by unbind, so a count that arrives after the
                        // view is gone is skipped.
                        if (tabLayout != null) {
                            int pos = i - firstTabIndex;
                            tabLayout.setMsgCount(pos, statusCount[i]);
                            //调整小红点位置
                            if (pos == (firstTabIndex == 0 ? 1 : 0)) {
                                tabLayout.setMsgMargin(pos, -17, 5);
                            } else {
                                tabLayout.setMsgMargin(pos, -10, 5);
                            }
                        }
                    }
                }
            }
        });
        // one page per tab shown: page p is tab p, and FRA_HomeList picks its list by the user's sort
        pagerAdapter = new ADA_HomeVp(getChildFragmentManager(), context, Arrays.copyOfRange(tabTitles, firstTabIndex, tabTitles.length));
        vpHome.setAdapter(pagerAdapter);
        // Sets currentFragment before any page change, so refreshCurrentPage works on the first
        // page too.
        currentFragment = (FRA_HomeList) pagerAdapter.instantiateItem(vpHome, vpHome.getCurrentItem());
        // commits that page now, so the pager's own first layout finds it instead of adding a second one
        pagerAdapter.finishUpdate(vpHome);
    }

    @OnClick({R.id.tv_right, R.id.iv_right, R.id.home_layout_notify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // Without any camera, a toast is shown instead of the scanner.
                if (PermissionHelper.hasAnyCamera()) {
                    int hasCameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
                    if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                        // The permission is requested with code 10001 through the activity, and
                        // the scanner is not opened on this tap, so the user taps again after
                        // granting.
                        PermissionGen.needPermission(FRA_Home.this.getActivity(), 10001, Manifest.permission.CAMERA);
                    } else {
                        // The scanner hands back the intent to open; onActivityResult starts it.
                        startActivityForResult(new Intent(context, CaptureActivity.class), 1001);
                    }
                } else {
                    //没有可用的相机
                    CommonHelper.showToast(context, getString(R.string.no_camera), false);
                }
                break;
            case R.id.tv_right:
                //收款码
                openActivity(ACT_QRCodeGenerate.class);
                break;
            case R.id.home_layout_notify:
                // Opens the system network settings when the offline notice is tapped.
                NetworkHelper.openNetworkSettings(context, 1);
                break;
        }
    }

    /**
     * Does nothing until initViews has set a current page.
     */
    public void refreshCurrentPage() {
        if (currentFragment != null) {
            currentFragment.reloadOrders();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                // Only whether data is null decides: an intent handed back by the scanner is
                // started as it is, and null gives an error toast. 0 is the short toast duration.
                if (null != data) {
                    startActivity(data);
                } else {
                    Toast.makeText(getContext(), context.getText(R.string.qrcode_read_error), 0).show();
                }
                break;
        }
    }

}
