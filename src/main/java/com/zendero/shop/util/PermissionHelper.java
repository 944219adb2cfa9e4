/*
 * Decides how to obtain Android runtime permissions, and sends the user to the app's system
 * settings page once asking is no longer possible. requestPermission uses the platform rationale
 * flag and a per-permission "asked" flag in SharedPreferences to choose between the system prompt,
 * issued through PermissionGen, and showSettingDialog. The dialog's button runs openAppSettings on
 * the singleton. If the first launch throws, openAppSettings falls back to buildAppSettingsIntent
 * and the stored Activity. Separate static camera helpers report which camera facings the device
 * has.
 */
package com.zendero.shop.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.zendero.framework.library.common.CommonHelper;
import com.zendero.shop.R;
import com.zendero.shop.dialog.CustomAlertDialog;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * 6.0权限控制类
 */
public class PermissionHelper {

    /**
     * The singleton keeps the Activity passed to the latest getInstance or init call.
     */
    private Activity activity;
    /**
     * Shared by getInstance and init; both replace its activity on every call, so the latest
     * Activity passed is the one kept.
     */
    private static PermissionHelper instance;
    private final String writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private final String readStoragePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
    private final String cameraPermission = Manifest.permission.CAMERA;
    private final String readContactsPermission = Manifest.permission.READ_CONTACTS;
    private final String receiveSmsPermission = Manifest.permission.RECEIVE_SMS;
    private final String writeContactsPermission = Manifest.permission.WRITE_CONTACTS;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new PermissionHelper(activity);
        }
        // Overwritten even when the instance already exists.
        instance.activity = activity;
        return instance;
    }

    /**
     * Includes the camera; requestAllPermissions asks for all six in a single request.
     */
    private final String[] allPermissions = {
            writeStoragePermission,
            readStoragePermission,
            cameraPermission,
            readContactsPermission,
            receiveSmsPermission,
            writeContactsPermission,
    };

    private final String[] permissionsWithoutCamera = {
            writeStoragePermission,
            readStoragePermission,
            readContactsPermission,
            receiveSmsPermission,
            writeContactsPermission,
    };

    /**
     * 请求所有权限
     */
    public void requestAllPermissions(Activity context) {
        // Request code 100 is also used by requestPermissionsWithoutCamera, so a result handler
        // cannot tell the two requests apart by code.
        PermissionGen.needPermission(context, 100, allPermissions);
    }

    /**
     * 请求所有权限，除相机权限
     */
    public void requestPermissionsWithoutCamera(Activity context) {
        PermissionGen.needPermission(context, 100, permissionsWithoutCamera);
    }

    /**
     * 请求某一项权限
     */
    public static void requestPermission(int permissionResult, Activity context, String permission,
                                         int requestCode, final String confirmText, final String showText) {
        // Read before the SDK check; it is true after the user has denied the permission without
        // choosing not to be asked again.
        boolean showRequest = ActivityCompat.shouldShowRequestPermissionRationale(context, permission);
        if (Build.VERSION.SDK_INT >= 23) { //6.0才用动态权限
            // On API 23 and above a granted permission leads to no action; the caller passes the
            // result of its own permission check.
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                SharedPreferences prefs = context.getSharedPreferences("permission_helper", Context.MODE_PRIVATE);
                // The key is the permission name in the "permission_helper" preferences file; it
                // stays false until this method first prompts for that permission.
                boolean askedBefore = prefs.getBoolean(permission, false);
                // Trace: on the first call askedBefore is false, so the prompt shows and true is
                // stored. After a plain denial showRequest is true, so the prompt shows again.
                // After "don't ask again" showRequest is false and askedBefore is true, so the
                // settings dialog appears.
                if (showRequest || !askedBefore) { // 权限被拒绝
                    // The system prompt is used when a rationale is due or the permission was
                    // never requested. Otherwise the settings dialog is shown.
                    prefs.edit().putBoolean(permission, true).apply();
                    PermissionGen.needPermission(context, requestCode, permission);
                } else { // 权限被拒绝，并且不再询问
                    showSettingDialog(context, confirmText, showText);
                }
            }
        } else { //6.0以下直接提示前往设置
            // Below API 23 permissionResult is not checked, so the dialog appears even when the
            // permission is held.
            showSettingDialog(context, confirmText, showText);
        }
    }

    /**
     * 弹窗提示前往打开应用设置页面
     */
    public static void showSettingDialog(final Activity context, final String confirmText, final String showText) {
        String message = confirmText; // 提示文字
        // confirmText is the dialog message and R.string.go_setting is the button label; showText
        // becomes the toast in openAppSettings.
        CustomAlertDialog.showAlert(context, message, context.getString(R.string.go_setting),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        dialog.dismiss();// 弹窗消失
                        // init runs before getInstance; both store this context in the instance.
                        PermissionHelper.init(context);
                        PermissionHelper.getInstance(context).openAppSettings(context, showText, false);
                    }
                });
    }

    /**
     * 判断是否存在指定朝向的摄像头
     */
    private static boolean hasCameraFacing(int facingId) {
        boolean hasFacing = false;
        int sdkVersion = getSdkVersion();
        // Camera.getNumberOfCameras exists from API 9, so older devices report no camera of either
        // facing.
        if (sdkVersion >= 9) {
            int cameraCount = Camera.getNumberOfCameras();
            // One CameraInfo is reused and refilled for each index, and the loop stops at the
            // first match.
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < cameraCount; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (facingId == cameraInfo.facing) {
                    hasFacing = true;
                    break;
                }
            }
        }
        return hasFacing;
    }

    /**
     * 初始化单例
     */
    public static void init(Activity context) {
        if (instance == null) {
            instance = new PermissionHelper(context);
        }
        instance.activity = context;
    }

    /**
     * 判断是否存在摄像头
     */
    public static boolean hasAnyCamera() {
        // Short-circuits: the front camera is checked only when no back camera is found.
        return hasBackCamera() || hasFrontCamera();
    }

    /**
     * 判断是否存在后置摄像头
     */
    public static boolean hasBackCamera() {
        return hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * 判断是否存在前置摄像头
     */
    public static boolean hasFrontCamera() {
        return hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /**
     * 返回sdk版本号
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Builds the fallback Intent from the stored activity's package name. GINGERBREAD is API 9 and
     * FROYO is API 8, so the two branches cover every SDK level and the intent always gets an
     * action.
     */
    private Intent buildAppSettingsIntent() {

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) { // 2.2
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        return intent;
    }

    public Context getContext() {
        return activity;
    }

    /**
     * 打开Application的设置界面
     * 跳转到手机的应用管理界面
     */
    public void openAppSettings(Context context, String message, boolean showMsgIfCannotGetPermission) {
        // The toast is shown before the settings screen is launched, even when that launch later
        // fails.
        CommonHelper.showToast(context, message, showMsgIfCannotGetPermission);
        try {
            // Uses the package of the context argument; the fallback below uses the stored
            // activity instead.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        } catch (Exception e) {
            // This launch is not guarded, so an exception from it propagates to the caller.
            getContext().startActivity(buildAppSettingsIntent());
            e.printStackTrace();
        }
    }
}
