/*
 * Shows a fixed set of image URLs as swipeable pages, one FRA_Image fragment per URL, with the
 * title showing the current position out of the total. initViews fills imageUrls, builds the
 * fragment list from it, and hands that list to an anonymous pager adapter. It then keeps the
 * title in step with page selection through currentPage. The adapter and the page listener both
 * read the same fragments list, which is why the list is filled before the adapter is attached.
 */
package com.zendero.shop.ui.scheduled;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于我们 显示 图片集合
 */

public class ACT_ShowImage extends BaseActivity {

    @Bind(R.id.show_image_viewPager)
    ViewPager show_image_viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> imageUrls = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Zero-based index of the selected page; it starts at 0, so the first title reads 1/N.
     */
    private int currentPage;

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void showError(ApiError apiError) {

    }

    /**
     * Replaces imageUrls with a fresh list of five fixed addresses; the page count shown in the
     * title follows from its size.
     */
    private void loadImageUrls(){
        imageUrls = new ArrayList<>();
        imageUrls.add("http://cdn.duitang.com/uploads/item/201209/27/20120927174050_HjNYf.jpeg");
        imageUrls.add("http://imgsrc.baidu.com/forum/w%3D580/sign=fcae01763b87e9504217f3642039531b/2f2eb9389b504fc29fccbeb0e4dde71191ef6df7.jpg");
        imageUrls.add("http://d.hiphotos.baidu.com/zhidao/wh%3D450%2C600/sign=603e37439313b07ebde8580c39e7bd15/a8014c086e061d9591b7875a7bf40ad163d9cadb.jpg");
        imageUrls.add("http://img.hb.aicdn.com/b617afdf7a972b26c438293c762c9f50b7eed0b6146a5-6bQadP_fw580");
        imageUrls.add("http://img.hb.aicdn.com/b617afdf7a972b26c438293c762c9f50b7eed0b6146a5-6bQadP_fw5");
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_show_iamge;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        setTitleText("关于我们");
        loadImageUrls();
        fragments = new ArrayList<>();

        // One fragment per URL, in list order, so page i shows imageUrls entry i.
        for (String imageUrl : imageUrls) {
            fragments.add(FRA_Image.newInstance(imageUrl));
        }
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager asks for an item only when it has no fragment for that position yet;
                // the same instance from the list is returned for a position each time.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        show_image_viewPager.setAdapter(pagerAdapter);
        if (fragments!=null && fragments.size() > 0){
            // Adds 1 to the zero-based index: with five fragments and currentPage 0 the title
            // reads 1/5.
            setTitleText((currentPage+1) +"/"+ fragments.size());
        }else{
            setTitleText("没有图片");
        }
        show_image_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Selecting the third page gives position 2 and a title of 3/5.
                setTitleText(currentPage+1+"/"+fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected void onEventMessage(EventMessage eventMessage) {

    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netType) {

    }
}
