/*
 * Keeps the push service alias set to an MD5 hash of the logged-in user's id, and retries failed
 * attempts after 60 seconds. refreshAlias is the entry point: it throttles calls, loads the cached
 * user and passes the alias to setAlias, whose result arrives in aliasCallback. Any non-zero
 * result code, and an offline network in refreshAlias, posts a delayed refreshAlias on handler. A
 * zero code removes everything pending on handler. stopPushAndClearAlias sends an empty alias
 * through the same callback before stopping push.
 */
package com.zendero.shop.util;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.framework.library.common.util.Md5Utils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.MyApplication;
import com.zendero.shop.bean.NewUserEntity;
import com.zendero.shop.newui.home.ACT_Login;

import java.util.Set;

/**
 * 极光推送Alias管理
 * 通过本类的刷新接口refreshAlias进行极光的Alias设置，
 * 根据设置回调的状态码决定是否在60秒后重新发起设置Alias的命令
 */
public class JPushAliasManager {

    private static JPushAliasManager instance;
    private String tag;
    /**
     * Time in ms of the last refreshAlias call that found the network up; it is set whether or not
     * an alias was sent.
     */
    private long lastRefreshTime = 0;
    private int refreshInterval = 1000;

    /**
     * 获取JPushAliasManager单例
     */
    public static JPushAliasManager getInstance() {
        // 加锁创建单例
        if (instance == null) {
            synchronized (JPushAliasManager.class) {
                instance = new JPushAliasManager();
            }
        }
        return instance;
    }

    // 将构造方法私有化
    private JPushAliasManager() {
        this.tag = this.getClass().getName();
    }

    // 已登录时设置极光推送的Alias
    private void setAlias(String alias) {
        // Does nothing for a null alias or while no user is logged in.
        if (alias != null && MyApplication.isLogin) {
            // The result comes back asynchronously in aliasCallback, which decides whether to
            // retry.
            JPushInterface.setAliasAndTags(MyApplication.getInstance(), alias, null, aliasCallback);
        }
    }

    /**
     * 若未能成功设置Alias和Tags，60秒后再次重试
     */
    private void scheduleRetry() {
        // Each call posts its own Runnable 60 000 ms ahead; only a zero result code in
        // aliasCallback removes the pending ones.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshAlias();
            }
        }, 1000 * 60);
    }

    /**
     * 刷新极光Alias
     */
    public void refreshAlias() {
        // When offline, a retry is queued and lastRefreshTime is left unchanged, so this call does
        // not throttle the next one.
        if (!NetStatusUtil.isNetworkConnected(MyApplication.getContext())) {
            scheduleRetry();
            return;
        }
        long now = System.currentTimeMillis();
        // Example: with calls at T, T+500 and T+1200 ms, the second is skipped and still moves
        // lastRefreshTime to T+500, so the third, only 700 ms later, is skipped too.
        if ((now - lastRefreshTime) > refreshInterval && MyApplication.isLogin) {
            NewUserEntity currentUser = ACT_Login.loadCachedUser();
            if (currentUser != null) {
                // A null user id becomes an empty string before hashing, so an alias is still
                // produced.
                String alias = Md5Utils.md5Chars(StringUtils.nullToEmpty(currentUser.getUser_id()));
                LogUtil.print("alias:" + alias);
                setAlias(alias);
            }
        }
        lastRefreshTime = now;
    }

    /**
     * 清除通知，重设Alias并停止极光推送
     */
    public void stopPushAndClearAlias() {
        JPushInterface.clearAllNotifications(MyApplication.getInstance());
        // This runs before stopPush, and also after the logout has cleared MyApplication.isLogin.
        JPushInterface.setAliasAndTags(MyApplication.getInstance(), "", null, aliasCallback);
        JPushInterface.stopPush(MyApplication.getInstance());
    }

    /**
     * Handles results for both the user alias and the empty alias from stopPushAndClearAlias; a
     * failed empty-alias call schedules refreshAlias, which sends nothing while isLogin is false.
     */
    private final TagAliasCallback aliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            LogUtil.printTagged(tag, "Failed with errorCode = " + code);
            switch (code) {
                case 0:
                    LogUtil.printTagged(tag, "Set tag and alias success");
                    // Passing null removes every pending Runnable and message, which cancels
                    // retries queued by earlier failures.
                    handler.removeCallbacksAndMessages(null);
                    break;
                case 6002:
                    LogUtil.printTagged(tag, "Failed to set alias and tags due to timeout. Try again after 60s."
                            + DateUtils.formatDate(System.currentTimeMillis(), "MM/dd HH:mm:ss"));
                    scheduleRetry();
                    break;
                case 6012:
                    // A stopped push service, such as after stopPushAndClearAlias, is resumed
                    // before the retry is queued.
                    if (JPushInterface.isPushStopped(MyApplication.getContext())) {
                        LogUtil.print("JPushInterface.isPushStopped");
                        JPushInterface.resumePush(MyApplication.getContext());
                    }
                    scheduleRetry();
                    break;
                default:
                    String logs = "Failed with errorCode = " + code;
                    LogUtil.printTagged(tag, logs);
                    scheduleRetry();
                    break;
            }
        }
    };

    /**
     * A no-argument Handler binds to the Looper of the thread that builds the singleton, so
     * retries run refreshAlias on that thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message that reaches handleMessage queues a retry, whatever its what value.
            switch (msg.what) {
                case 1001:
                    LogUtil.printTagged(tag, "Set alias in handler." + (String) msg.obj);
                    scheduleRetry();
                    break;
                default:
                    LogUtil.printTagged(tag, "Unhandled msg - " + msg.what);
                    scheduleRetry();
                    break;
            }
        }
    };
}
