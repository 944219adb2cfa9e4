/*
 * Builds status screens (loading, empty, error, server error and no network) and hands each one to
 * a LoadingTarget that puts it in place. Each show method inflates a fresh layout through the
 * target, fills in its text and icon, may attach a click listener, and ends with target.show. hide
 * asks the target to restore the original content. No state is kept besides the target, so the
 * methods can be called in any order.
 */
package com.zendero.framework.library.loading;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendero.framework.library.R;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.BitmapUtil;

/**
 * 加载进度栏控制器
 */
public class StatusViewController {

    private LoadingTarget target;

    /**
     * Wraps the given view in a ViewContainerTarget, so each status screen takes that view's place
     * inside its parent.
     */
    public StatusViewController(View view) {
        this(new ViewContainerTarget(view));
    }

    public StatusViewController(LoadingTarget target) {
        this.target = target;
    }

    /**
     * Text and icon are fixed resources, and no listener is attached, so this screen offers no
     * retry.
     */
    public void showServerError() {
        View view = target.inflate2(R.layout.message_center);
        TextView tv = (TextView) view.findViewById(R.id.message_info);
        ImageView iv = (ImageView) view.findViewById(R.id.message_icon);
        tv.setText(target.getContext().getResources().getString(R.string.server_error));
        iv.setImageBitmap(BitmapUtil.readBitmap(target.getContext(), R.drawable.empty_no_response));
        target.show(view);
    }

    /**
     * A null or empty label falls back to the common_empty_msg string. resId is the drawable
     * decoded through BitmapUtil and shown as the icon.
     */
    public void showEmpty(int resId, String label) {
        View view = target.inflate2(R.layout.message_center);
        TextView tv = (TextView) view.findViewById(R.id.message_info);
        if (!CommonHelper.isNullOrEmpty(label))
            tv.setText(label);
        else
            tv.setText(target.getContext().getResources().getString(R.string.common_empty_msg));

        ImageView iv = (ImageView) view.findViewById(R.id.message_icon);

        iv.setImageBitmap(BitmapUtil.readBitmap(target.getContext(), resId));
        target.show(view);
    }

    /**
     * Same as showEmpty, except that styleId is applied as the message's text appearance after the
     * text is set.
     */
    public void showEmptyStyled(int resId, String label, int styleId) {
        View view = target.inflate2(R.layout.message_center);
        TextView tv = (TextView) view.findViewById(R.id.message_info);
        if (!CommonHelper.isNullOrEmpty(label))
            tv.setText(label);
        else
            tv.setText(target.getContext().getResources().getString(R.string.common_empty_msg));

        ImageView iv = (ImageView) view.findViewById(R.id.message_icon);

        tv.setTextAppearance(view.getContext(), styleId);
        iv.setImageBitmap(BitmapUtil.readBitmap(target.getContext(), resId));
        target.show(view);
    }

    /**
     * The label falls back as in showEmpty, and the button shows buttonLabel or the fixed text 刷新.
     * The button is made visible only when onRetryListener is non-null; with a null listener its
     * text is still set, but it keeps the visibility the layout gives it.
     */
    public void showEmptyWithRetry(int resId, String label, String buttonLabel,
                                   View.OnClickListener onRetryListener) {
        View view = target.inflate2(R.layout.message_center);
        TextView tv = (TextView) view.findViewById(R.id.message_info);
        if (!CommonHelper.isNullOrEmpty(label))
            tv.setText(label);
        else
            tv.setText(target.getContext().getResources().getString(R.string.common_empty_msg));

        ImageView iv = (ImageView) view.findViewById(R.id.message_icon);

        iv.setImageBitmap(BitmapUtil.readBitmap(target.getContext(), resId));

        TextView retryButton = (TextView) view.findViewById(R.id.message_network_refresh);

        if (!CommonHelper.isNullOrEmpty(buttonLabel))
            retryButton.setText(buttonLabel);
        else
            retryButton.setText("刷新");

        if (onRetryListener != null) {
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(onRetryListener);
        }

        target.show(view);
    }

    /**
     * The message and icon are fixed. The refresh button keeps its layout text and is made visible
     * only when retryListener is non-null.
     */
    public void showNoNetwork(View.OnClickListener retryListener) {
        View view = target.inflate2(R.layout.message_center);
        TextView tv = (TextView) view.findViewById(R.id.message_info);
        tv.setText(target.getContext().getResources()
                .getString(R.string.common_no_network_msg));
        ImageView iv = (ImageView) view.findViewById(R.id.message_icon);
        iv.setImageBitmap(BitmapUtil.readBitmap(target.getContext(), R.drawable.ic_network_error));

        TextView retryButton = (TextView) view.findViewById(R.id.message_network_refresh);

        if (retryListener != null) {
            retryButton.setVisibility(View.VISIBLE);
            retryButton.setOnClickListener(retryListener);
        }

        target.show(view);

    }

    /**
     * Uses the separate loading layout. With a null or empty label, loading_msg keeps whatever
     * text the layout defines.
     */
    public void showLoading(String label) {
        View view = target.inflate2(R.layout.loading);

        if (!CommonHelper.isNullOrEmpty(label)) {
            TextView tvLabel = (TextView) view.findViewById(R.id.loading_msg);
            tvLabel.setText(label);
        }

        target.show(view);

    }

    /**
     * Unlike the retry variants, the listener is set on the whole inflated view, so tapping
     * anywhere on the error screen fires it. A null or empty errorLabel falls back to
     * common_error_msg.
     */
    public void showError(String errorLabel,
                          View.OnClickListener onRefreshListener) {
        View view = target.inflate2(R.layout.message_center);
        TextView tv = (TextView) view.findViewById(R.id.message_info);
        if (!CommonHelper.isNullOrEmpty(errorLabel))
            tv.setText(errorLabel);
        else
            tv.setText(target.getContext().getResources()
                    .getString(R.string.common_error_msg));

        ImageView iv = (ImageView) view.findViewById(R.id.message_icon);
        iv.setImageBitmap(BitmapUtil.readBitmap(target.getContext(), R.drawable.ic_exception));

        if (onRefreshListener != null) {

            // 为 View 设置点击事件的回调
            view.setOnClickListener(onRefreshListener);
        }

        target.show(view);
    }

    /**
     * Hands the work to the target; with ViewContainerTarget this puts the original view back in
     * its slot.
     */
    public void hide() {
        target.restore();
    }

}
