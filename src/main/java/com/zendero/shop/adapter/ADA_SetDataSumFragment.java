/*
 * Feeds a two-page view pager with FRA_SetDataSum fragments: page 0 for window sales and page 1
 * for food sales. Both sales lists are taken at construction and passed to each fragment. The
 * first argument of newInstance tells the fragment which list to show. Page titles come from two
 * string resources read once in the constructor, in the same order as the pages.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.shop.R;
import com.zendero.shop.bean.SetDataSumReqEntity;
import com.zendero.shop.newui.manage.FRA_SetDataSum;

import java.util.List;

public class ADA_SetDataSumFragment extends FragmentStatePagerAdapter {

    private final String[] titles ;
    private Context context;

    private List<SetDataSumReqEntity.WindowSalesListBean> windowSalesList;
    private List<SetDataSumReqEntity.MealSalesListBean> mealSalesList;

    public ADA_SetDataSumFragment(FragmentManager supportFragmentManager,
                                  Context context,
                                  List<SetDataSumReqEntity.WindowSalesListBean> windowSalesList,
                                  List<SetDataSumReqEntity.MealSalesListBean> resultListBeans) {
        super(supportFragmentManager);
        this.context = context;
        LogUtil.debug("1111111111111111");
        this.windowSalesList = windowSalesList;
        this.mealSalesList = resultListBeans;

        // The order must match getItem: index 0 holds the window_sale title and index 1 the
        // food_sale title.
        titles = new String[]{this.context.getString(R.string.window_sale), this.context.getString(R.string.food_sale)};
    }

    /**
     * With an empty body, the base class's fragment removal does not run when the pager destroys a
     * page.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        // Fixed at two pages, so getPageTitle and getItem are only asked for positions 0 and 1.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        LogUtil.debug("windowSalesList==null" + (windowSalesList == null));
        LogUtil.debug("resultListBeans==null" + (mealSalesList == null));
        Fragment fragment = null;
        LogUtil.debug("2222222222222");
        // Both fragments receive both lists; only the leading 0 or 1 differs. A position outside 0
        // and 1 returns null.
        switch (position) {
            case 0:
                // window sales
                LogUtil.debug("33333333333333333");
                fragment = FRA_SetDataSum.newInstance(0,
                        windowSalesList, mealSalesList);
                break;

            case 1:
                // food sales
                LogUtil.debug("4444444444444444");
                fragment = FRA_SetDataSum.newInstance(1,
                        windowSalesList, mealSalesList);
                break;

        }
        return fragment;
    }

}
