/*
 * Downloads an update APK with the FileDownloader library, shows its progress in a notification,
 * and installs the file only if its signature matches the running app. startDownload stores the
 * target path in apkPath and the task id in downloadId. The inner listener reads apkPath on
 * completion and sets downloadId to 0 when the notification is destroyed. Progress percentages go
 * to an optional ProgressListener on the UI thread, so setProgressListener has to be called before
 * progress arrives. installApk checks the file, reports an event via DataEmbeddingUtils, and hands
 * the file to the system installer through a VIEW intent.
 */
package com.zendero.shop.util;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.ui.home.ACT_Home;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ApkDownloader {
    private final String mimeType = "application/vnd.android.package-archive";
    private BroadcastReceiver receiver;
    private Activity activity;
    private long downloadId;
    private ProgressListener progressListener;
    private String apkPath;

    /**
     * Bridges FileDownloader callbacks to the notification item, the progress listener and
     * installation, reading the outer activity, apkPath and progressListener fields.
     */
    private class DownloadListener extends com.liulishuo.filedownloader.notification.FileDownloadNotificationListener {
        private final String tag = DownloadListener.class.getName();

        public DownloadListener(com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper<DownloadNotification> notificationLoader) {
            super(notificationLoader);
        }

        @Override
        protected com.liulishuo.filedownloader.notification.BaseNotificationItem create(com.liulishuo.filedownloader.BaseDownloadTask task) {
            // Each task gets a notification keyed by its task id, titled with the app name and
            // with an empty description.
            return new DownloadNotification(task.getId(), activity.getString(R.string.app_name), "");
        }

        @Override
        public void progress(com.liulishuo.filedownloader.BaseDownloadTask task, final int soFar, int total) {
            super.progress(task, soFar, total);

            // Example: soFar 512 of total 2048 gives 25. A total of 0 makes the float division NaN
            // or Infinity, which Math.round turns into 0 or Integer.MAX_VALUE.
            final int progress = Math.round(((float) soFar / (float) total) * 100);
            LogUtil.log("progress" + progress);
            // The listener is posted through runOnUiThread so it runs on the activity's main
            // thread; with no listener only the log line is written.
            if (progressListener != null)
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressListener.onProgress(progress);
                    }
                });
        }

        @Override
        public void destroyNotification(com.liulishuo.filedownloader.BaseDownloadTask task) {
            super.destroyNotification(task);
            downloadId = 0;
        }

        @Override
        protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
            super.completed(task);
            task.getTargetFilePath();
            if (progressListener != null)
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressListener.onProgress(100);
                    }
                });
            // Installs from the apkPath stored by startDownload, not from the task's own path, so
            // a second startDownload before completion changes which file is installed.
            installApk(activity, apkPath);
        }
    }


    public ApkDownloader(Activity activity) {
        this.activity = activity;
    }

    public long startDownload(final String downloadUrl) {
        // The installed versionCode, or 0 when package info is unavailable, plus one goes into the
        // file name. Installed version 41 gives "<package> v42<app name>.apk" in the external
        // storage root, with the package taken from MyApplication's Java package.
        PackageInfo packageInfo = new VoicePlayHelper().getPackageInfoOrNull(activity);
        int currentVersion = 0;
        if (packageInfo != null) {
            currentVersion=packageInfo.versionCode;
        }
        int versionCode = currentVersion + 1;
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + MyApplication.class.getPackage().getName() + " v" + versionCode + activity.getString(R.string.app_name) + ".apk";
        apkPath = filePath;
        // The path is recorded before starting so completion can find it; start() returns the task
        // id, which is stored and returned.
        downloadId = com.liulishuo.filedownloader.FileDownloader.getImpl().create(downloadUrl).setPath(filePath)
                .setListener(new DownloadListener(new com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper<DownloadNotification>())).start();
        return downloadId;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void installApk(Activity activity, String apkPath) {
        // The path itself, possibly null, is reported as an update event before any check.
        DataEmbeddingUtils.reportUpdateError(apkPath);
        try {
            // A null path does nothing beyond that report.
            if (apkPath != null) {
                File apkfile = new File(apkPath);
                // A file that cannot be read as an archive, is unsigned, belongs to another
                // package or carries different signatures is refused with a toast and a report.
                if (!isSignedLikeInstalledApp(activity, apkfile)) {
                    DataEmbeddingUtils.reportUpdateError("apk signature mismatch: " + apkPath);
                    CommonHelper.showToast(activity, activity.getString(R.string.download_hint), false);
                    return;
                }
                Intent localIntent = new Intent("android.intent.action.VIEW");
                // From API 24 the file is shared as a content URI from the FileProvider with
                // authority packageName + ".fileProvider", and the installer is granted read
                // access. Earlier versions use a plain file URI.
                if (Build.VERSION.SDK_INT >= 24) {
                    localIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri apkUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", apkfile);
                    localIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    localIntent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                    localIntent.setFlags(268435456);
                }
                List<ResolveInfo> localList = null;
                localList = activity.getPackageManager().queryIntentActivities(localIntent, 0);
                // The installer is launched only if some activity resolves the intent; otherwise
                // nothing visible happens.
                if (localList.size() > 0) {
                    activity.startActivity(localIntent);
                }
            }
        } catch (Throwable throwable) {
            // Any failure, including NameNotFoundException from the signature check, is printed,
            // reported and shown as a toast.
            throwable.printStackTrace();
            DataEmbeddingUtils.reportUpdateError(throwable.toString());
            CommonHelper.showToast(activity, activity.getString(R.string.download_hint), false);
        }

    }

    /**
     * True only when the archive's package name equals this app's and its signature array equals
     * the installed one element by element, in the same order.
     */
    private static boolean isSignedLikeInstalledApp(Activity activity, File apkfile) throws PackageManager.NameNotFoundException {
        PackageManager pm = activity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !activity.getPackageName().equals(archive.packageName)) {
            return false;
        }
        PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
        return Arrays.equals(archive.signatures, installed.signatures);
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public static class DownloadNotification extends com.liulishuo.filedownloader.notification.BaseNotificationItem {

        PendingIntent contentIntent;
        NotificationCompat.Builder notificationBuilder;


        private DownloadNotification(int id, String title, String desc) {
            super(id, title, desc);

            //点击该通知后要跳转的Activity
            final Intent[] intents = new Intent[2];
            // The two intents form a back stack: a main-launcher intent for ACT_Home below a plain
            // ACT_Home intent, which is the one shown on top.
            intents[0] = Intent.makeMainActivity(new ComponentName(com.liulishuo.filedownloader.util.FileDownloadHelper.getAppContext(),
                    ACT_Home.class));
            intents[1] = new Intent(com.liulishuo.filedownloader.util.FileDownloadHelper.getAppContext(), ACT_Home.class);
            // Request code 0 with equal intents and FLAG_UPDATE_CURRENT makes every download
            // notification share and refresh one PendingIntent.
            contentIntent = PendingIntent.getActivities(com.liulishuo.filedownloader.util.FileDownloadHelper.getAppContext(), 0, intents,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            notificationBuilder = new NotificationCompat.Builder(com.liulishuo.filedownloader.util.FileDownloadHelper.getAppContext());
            notificationBuilder.
                    setDefaults(Notification.DEFAULT_LIGHTS)
                    .setOngoing(true)   //设置为true之后通知类型的消息就不能被删除了，只能通过cancel或cancelAll方法才能删除
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setContentTitle(getTitle())
                    .setContentText(desc)
                    .setContentIntent(contentIntent)
                    .setSmallIcon(R.drawable.ic_launcher);
        }

        @Override
        public void show(boolean isForeDeployIgnored, int status, boolean isSmallIconWithResource) {
            String desc = getDesc();
            // Each listed status code appends its fixed label to the description; codes not listed
            // leave it unchanged.
            switch (status) {
                case 1:
                    desc += " 准备下载";
                    break;
                case 6:
                    desc += " 正在下载";
                    break;
                case 5:
                    desc += " 重新下载";
                    break;
                case -1:
                    desc += " error";
                    break;
                case 3:
                    desc += " 下载中";
                    break;
                case -2:
                    desc += " 下载终止";
                    break;
                case -3:
                    desc += " 下载完成";
                    break;
                case -4:
                    desc += " warn";
                    break;
            }

            notificationBuilder.setContentTitle(getTitle())
                    .setContentText(desc);

            if (isForeDeployIgnored) {
                notificationBuilder.setTicker(desc);
            }

            // The bar is indeterminate whenever isSmallIconWithResource is false; otherwise it
            // shows sofar out of total.
            notificationBuilder.setProgress(getTotal(), getSofar(), !isSmallIconWithResource);

            // Notifying with the item id replaces the earlier notification for the same task
            // instead of adding another.
            getManager().notify(getId(), notificationBuilder.build());
        }
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public BroadcastReceiver getReceiver() {
        return receiver;
    }

    public static final Uri downloadsUri = Uri.parse("content://downloads/my_downloads");
}
