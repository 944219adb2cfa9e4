/*
 * The application class, loaded through Tinker, which hands lifecycle calls to the delegate named
 * in the constructor. onCreate restores the login state from preferences into AppConstants and
 * isLogin, starts the download and push libraries, and refreshes the push alias. It also records
 * each activity created and destroyed in ActivityCache, so finishAllActivity can close them. The
 * static instance is set in onCreate, so getInstance returns null and getContext fails before
 * then. setUserEntity turns a login response into a stored CacheEntity, and the voice count and
 * timer only hold process-wide state for callers.
 */
package com.zendero.shop;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.zendero.framework.library.cache.ActivityCache;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.shop.bean.NewUserEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.db.DbManager;
import com.zendero.shop.db.entity.CacheEntity;
import com.galnovex.merchart.db.gen.UserEntityDao;

import java.util.Collections;

import org.greenrobot.greendao.Property;
import com.zendero.shop.util.JPushAliasManager;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: keeps the login state across starts, the open screens, the database and the voice alert's state.
 */
public class MyApplication extends TinkerApplication {

	public static boolean isLogin;
	public static boolean debugMode;

	private static MyApplication instance;
	private int voicePlayCount;
	private CountDownTimer voicePlayTimer;

	public MyApplication() {
		// TINKER_ENABLE_ALL enables every patch kind. The string must match MyApplicationLike's
		// full class name, because Tinker loads the delegate by name.
		super(ShareConstants.TINKER_ENABLE_ALL, "com.zendero.shop.MyApplicationLike");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else so the static getters work for everything that runs afterwards.
		instance = this;
		// the update download (util.ApkDownloader)
		FileDownloader.setup(this);
		// the login state the screens keep in prefs: DataBooleanBean false = logged in, DataTitle = token
		PreferenceHelper prefs = new PreferenceHelper(this);
		AppConstants.accessToken = prefs.getString("DataTitle");
		AppConstants.tenantId = prefs.getString("tenantId");
		// E.g. DataBooleanBean false with a non-empty token gives true. A missing flag defaults to
		// true, so a first start counts as logged out, as does a null or empty token.
		isLogin = !prefs.getBoolean("DataBooleanBean", true) && AppConstants.accessToken != null
				&& AppConstants.accessToken.length() > 0;
		JPushInterface.init(this);
		// Comes after JPushInterface.init, which the push calls need to have run first.
		JPushAliasManager.getInstance().refreshAlias();
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				// Activities are added at creation and removed at destruction, so
				// finishAllActivity reaches those not yet destroyed.
				ActivityCache.getInstance().addActivity(activity);
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				ActivityCache.getInstance().removeActivity(activity);
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}
		});
	}

	public static Context getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance.getApplicationContext();
	}

	/**
	 * Returns the DbManager singleton; setUserEntity uses it for both the lookup and the save.
	 */
	public static DbManager initDataBase() {
		return DbManager.getInstance();
	}

	public static void finishAllActivity() {
		ActivityCache.getInstance().finishAll();
	}

	/**
	 * Writes the signed-in user as the restaurant screens' user (CacheEntity, one row per phone, read
	 * through ui.login.ACT_Login.getUserDao()), keeping that phone's voice switches.
	 */
	public void setUserEntity(NewUserEntity userEntity) {
		// A phone seen for the first time keeps the constructor's values; for a known phone, the
		// visible and enabled flags below overwrite them.
		CacheEntity user = new CacheEntity(userEntity.getPhone(), userEntity.getUsername(), userEntity.getUser_id(),
				userEntity.getDeptname(), userEntity.sort, userEntity.getAccess_token(), userEntity.getDept_id(), null, true, true);
		// Matches stored rows whose Phone column equals user.name, and only the first match is
		// read.
		CacheEntity old = (CacheEntity) initDataBase().queryFirst(CacheEntity.class,
				Collections.<Property>singletonList(UserEntityDao.Properties.Phone), Collections.<Object>singletonList(user.name));
		if (old != null) {
			user.setVisible(old.isVisible());
			user.setEnabled(old.isEnabled());
		}
		// Saved whether or not an earlier row was found.
		initDataBase().save(CacheEntity.class, user);
	}

	public int getVoicePlayCount() {
		return voicePlayCount;
	}

	public void setVoicePlayCount(int voicePlayCount) {
		this.voicePlayCount = voicePlayCount;
	}

	public CountDownTimer getVoicePlayTimer() {
		return voicePlayTimer;
	}

	/**
	 * Only stored here; starting and cancelling the timer are up to callers.
	 */
	public void setVoicePlayTimer(CountDownTimer voicePlayTimer) {
		this.voicePlayTimer = voicePlayTimer;
	}
}
