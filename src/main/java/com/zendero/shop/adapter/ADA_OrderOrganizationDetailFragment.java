/*
 * Pages two fragments that share one OrderOrganizeReqEntity. Positions 0 and 1 each get an
 * FRA_OrderOrganizationDetail created with that index and the same request. The tab titles come
 * from two string resources resolved once in the constructor. getCount, getItem and getPageTitle
 * all assume exactly these two positions.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendero.shop.R;
import com.zendero.shop.bean.OrderOrganizeReqEntity;
import com.zendero.shop.newui.order.FRA_OrderOrganizationDetail;

public class ADA_OrderOrganizationDetailFragment extends FragmentStatePagerAdapter {

    /**
     * Indexed by page position. getPageTitle reads it directly, so a position outside 0..1 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final String pageTitles[];
    private Context context;
    private final OrderOrganizeReqEntity orderOrganizeReq;

    public ADA_OrderOrganizationDetailFragment(FragmentManager fm, Context context, OrderOrganizeReqEntity orderReq) {
        super(fm);
        this.context = context;
        this.orderOrganizeReq = orderReq;
        // The constructor needs a non-null context because both titles are resolved here.
        pageTitles = new String[]{this.context.getString(R.string.check_order_detail), this.context.getString(R.string.check_meal_summary)};
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // A position other than 0 or 1 takes the default branch and returns null. The pager
        // requests only positions below getCount, which is fixed at 2.
        Fragment orderOrganizationFragment = null;
        switch (position) {
            case 0:
                orderOrganizationFragment = FRA_OrderOrganizationDetail.newInstance(0, orderOrganizeReq);
                break;

            case 1:
                orderOrganizationFragment = FRA_OrderOrganizationDetail.newInstance(1, orderOrganizeReq);
                break;
            default:
                break;
        }
        return orderOrganizationFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Does not call super, so pages are never removed.
    }
}
