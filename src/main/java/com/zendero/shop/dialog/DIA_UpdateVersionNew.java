/*
 * Prompts the user to update the app and drives the download from the same dialog. showUpdate
 * compares the build number in an AppVersionEntity with the installed versionCode. Only when the
 * remote build is higher does it fill the guide text, the buttons and the force mode and decide
 * whether to show the dialog. The update button checks storage permission, starts ApkDownloader
 * and disables itself. The downloader's progress callback then rewrites the button text and
 * finally turns it into an install button. Back-key handling comes from onKey, registered in the
 * constructor, and a forced update hides the cancel option.
 */
package com.zendero.shop.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.cache.ActivityCache;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.R;
import com.zendero.shop.bean.AppVersionEntity;
import com.zendero.shop.util.ApkDownloader;
import com.zendero.shop.util.PermissionHelper;
import com.zendero.shop.util.VoicePlayHelper;

/**
 * The four annotated views are bound in the BaseDialog constructor, so they are ready when
 * initViews runs.
 */
public class DIA_UpdateVersionNew extends BaseDialog implements DialogInterface.OnKeyListener {


    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.btn_update)
    RadioButton confirm_btn;
    @Bind(R.id.btn_temporarily_not_update)
    TextView cancel_btn;
    @Bind(R.id.et_update_guidelines)
    TextView updateGuide;


    /**
     * Set by applyForceUpdate and read in onKey to choose between exiting the app and dismissing.
     */
    private boolean forceUpdate;
    private volatile String confirmText;

    public DIA_UpdateVersionNew(Context context) {
        super(context);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_version;
    }

    private void initViews() {
        confirm_btn.setText(confirmText);
        // createDialog returns the same dialog each time, so the key listener registered here
        // stays in place for later show calls.
        createDialog().setOnKeyListener(this);
    }

    @Override
    public Dialog createDialog() {
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DisplayUtil.getScreenWidth((Activity) context) / 10 * 9;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public void setUpdateGuide(String updateGuide) {
        this.updateGuide.setText(updateGuide);
    }

    /**
     * View.setOnClickListener makes the button clickable again, so callers that need it disabled
     * call setConfirmEnabled(false) afterwards. A null listener removes the click action.
     */
    public void setConfirmButton(final String txt, View.OnClickListener onClickListener) {

        confirm_btn.setText(txt);
        confirm_btn.invalidate();
        LogUtil.log(txt);
        confirm_btn.setOnClickListener(onClickListener);
    }

    public void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setCancelButton(String txt, View.OnClickListener onClickListener) {
        cancel_btn.setText(txt);
        cancel_btn.setOnClickListener(onClickListener);
    }

    /**
     * Uses the RadioButton's checked state together with clickability to mark the button as
     * enabled or not.
     */
    public void setConfirmEnabled(boolean isEnabled) {
        confirm_btn.setChecked(isEnabled);
        confirm_btn.setClickable(isEnabled);
    }

    /**
     * Passing false leaves the cancel button's visibility unchanged.
     */
    public void applyForceUpdate(boolean isForce) {
        forceUpdate = isForce;
        if (isForce) {
            cancel_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only back presses with a repeat count of 0 are handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (forceUpdate) {
                // A forced update cannot be skipped: back finishes every cached activity and then
                // ends the process.
                ActivityCache.getInstance().finishAll();
                System.exit(0);
            } else {
                dialog.dismiss();
            }

        }
        // Returning false leaves the event unconsumed in every case.
        return false;
    }

    /**
     * The context must be an Activity, since it is cast for the downloader, the screen width and
     * the permission request. isManual bypasses the countdown. When entity is null, nothing is
     * shown but the receiver is still returned.
     */
    public static BroadcastReceiver showUpdate(final Context context, AppVersionEntity entity, boolean isManual) {
        final ApkDownloader downloader = new ApkDownloader((Activity) context);
        final DIA_UpdateVersionNew dialog = new DIA_UpdateVersionNew(context);
        final PreferenceHelper preferenceHelper = new PreferenceHelper(context);
        final PackageInfo curApkInfo = new VoicePlayHelper().getPackageInfoOrNull(context);
        if (entity != null) {
            boolean force = false;
            String apkCode = entity.getBuild();
            int temp_coerce = entity.getCoerce();
            // A coerce value of 0 marks a forced update; any other value makes it optional.
            force = temp_coerce == 0 ? true : false;
            String content = StringUtils.nullToEmpty(entity.getContent_cn());
            final String url = StringUtils
                    .nullToEmpty(entity.getUrl());

            // If the build string is not a valid integer, null included, versionCode stays 0. The
            // version check below then fails and no dialog is shown.
            int versionCode = 0;
            try {
                versionCode = Integer.parseInt(apkCode);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            final int alert = preferenceHelper.getInt("alert_user_update");
            final boolean force_val = force;

            if (versionCode > curApkInfo.versionCode) {
                // Turns each literal "/n" in the server text into a real line break, so "a/nb"
                // becomes two lines.
                content = content.replaceAll("/n", "\n");
                dialog.applyForceUpdate(force_val);
                dialog.setUpdateGuide(content);
                dialog.setConfirmButton(context.getString(R.string.update_at_once),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int checkSelfPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                // Without the permission, this click only requests it with request
                                // code 10002 and does not start the download.
                                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                                    String permission_des = context.getString(R.string.sd_permission_refused);
                                    String permission_exp = context.getString(R.string.sdcard_refused);
                                    PermissionHelper.requestPermission(checkSelfPermission, (Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10002, permission_des, permission_exp);
                                } else {
                                    dialog.setProgressVisible(true);
                                    downloader.startDownload(url);//开启下载
                                    CommonHelper.showToast(context, context.getString(R.string.updating_now), false);
                                    dialog.setConfirmEnabled(false);
                                    // An optional update closes the dialog and downloads in the
                                    // background, while a forced one keeps the dialog open to show
                                    // progress.
                                    if (!force_val)
                                        dialog.createDialog().dismiss();
                                }
                            }
                        });
                dialog.setCancelButton(context.getString(R.string.temporarily_not_update),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.createDialog().dismiss();
                                // Skipping sets the countdown to 5.
                                preferenceHelper.putInt("alert_user_update", 5);
                            }
                        });

                // an optional update is only shown again once the stored countdown reaches zero
                if (isManual) {
                    dialog.createDialog().show();
                } else {
                    // An automatic check with a non-zero count only decrements it. After a skip
                    // stores 5, checks read 5, 4, 3, 2 and 1 and store one less each time, so the
                    // sixth automatic check reads 0 and shows the dialog. A forced update always
                    // shows, and showing does not reset the count.
                    if (force_val || alert == 0) {
                        dialog.createDialog().show();
                    } else {
                        preferenceHelper.putInt("alert_user_update", alert - 1);
                    }
                }

            }
            // Registered whenever entity is non-null, even if no update dialog was prepared.
            downloader.setProgressListener(new ApkDownloader.ProgressListener() {
                @Override
                public void onProgress(final int percentStr) {
                    // The percentage is appended to the label, so 42 gives the updating text
                    // followed by "42%". Disabling comes after setConfirmButton because that call
                    // makes the button clickable.
                    dialog.setConfirmButton(context.getString(R.string.updating) + percentStr + "%", null);
                    dialog.setConfirmEnabled(false);
                    // At exactly 100 the progress bar hides and the button becomes an install
                    // action for the downloaded file.
                    if (percentStr == 100) {
                        dialog.setProgressVisible(false);
                        dialog.setConfirmEnabled(true);
                        dialog.setConfirmButton(context.getString(R.string.installation), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                downloader.installApk((Activity) context, downloader.getApkPath());
                            }
                        });
                    }
                }
            });


        }
        // Returned for the caller's use, also when entity is null.
        return downloader.getReceiver();

    }
}
