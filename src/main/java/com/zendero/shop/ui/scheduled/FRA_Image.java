/*
 * Shows one image in a pager page. newInstance stores the URL in the fragment's arguments, and
 * each time the page becomes visible the URL is read back and loaded into the ImageView with
 * Glide. onFirstUserVisible and onUserVisible run the same steps, covering the first and later
 * appearances. Without a URL the launcher icon is shown instead.
 */
package com.zendero.shop.ui.scheduled;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.shop.R;

public class FRA_Image extends BaseFragment {

    @Bind(R.id.image_im)
    ImageView image;
    /**
     * Argument key for the URL; newInstance writes it and both visibility callbacks read it.
     */
    private static String imageUrlKey = "imageURL";
    private static String resIdKey = "resId";

    /**
     * Arguments are restored when the system recreates the fragment, unlike constructor
     * parameters, so the URL travels this way.
     */
    public static FRA_Image newInstance(String imageURL) {
        FRA_Image fragment = new FRA_Image();
        Bundle bundle = new Bundle();
        bundle.putString(imageUrlKey, imageURL);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showError(ApiError apiError) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onFirstUserVisible() {
        String imageURL = null;
        if (getArguments()!=null){
            imageURL = getArguments().getString(imageUrlKey);
        }
        if (getArguments()!= null){
            getArguments().getInt(resIdKey);
        }
        // A null URL, whether from missing arguments or a null passed to newInstance, falls back
        // to the launcher icon.
        if (imageURL!=null){
            // Glide shows the placeholder until the image is ready, then fades it in over 700 ms.
            Glide.with(context)
                    .load(imageURL)
                    .crossFade(700)
                    .placeholder(R.drawable.bg_cuisine_show)
                    .into(image);
        }else{
            image.setImageResource(R.drawable.ic_launcher);//什么都没有加载 启动图标
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Same load as onFirstUserVisible, so the image is set again each time the page becomes visible.
     */
    @Override
    protected void onUserVisible() {
        String imageURL = null;
        if (getArguments()!=null){
            imageURL = getArguments().getString(imageUrlKey);
        }
        if (getArguments()!= null){
            getArguments().getInt(resIdKey);
        }
        if (imageURL!=null){
            Glide.with(context)
                    .load(imageURL)
                    .crossFade(700)
                    .placeholder(R.drawable.bg_cuisine_show)
                    .into(image);
        }else{
            image.setImageResource(R.drawable.ic_launcher);//什么都没有加载 启动图标
        }
    }

    @Override
    protected void onEventReceived(EventMessage eventMessage) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_image;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
