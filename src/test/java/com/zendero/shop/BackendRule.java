package com.zendero.shop;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import backend.BackendServer;
import backend.BackendState;

import com.alibaba.fastjson.JSONObject;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.shop.bean.NewUserEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.util.HttpClient;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test support: the backend stand-in on a free 127.0.0.1 port with the app's base-URL setting pointed at it, and a
 * signed-in session written where the login screens write it.
 */
public class BackendRule extends ExternalResource {

	public BackendServer server;

	@Override
	protected void before() throws Throwable {
		// click guards are static and outlive a test: let the first click of each test through
		ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
		ReflectionHelpers.setStaticField(com.zendero.framework.library.common.CommonHelper.class, "lastClickTime", -1L);
		AppConstants.shopIds = "";
		// the database outlives a test (DbManager keeps it open): start each test without users
		MyApplication.initDataBase().deleteAll(NewUserEntity.class);
		MyApplication.initDataBase().deleteAll(CacheEntity.class);
		server = new BackendServer(0);
		server.start();
		HttpClient.getInstance().setBaseUrl(server.baseUrl());
	}

	@Override
	protected void after() {
		// let no answer of this test reach the next one: end the calls still open and wait until their
		// callbacks have been posted here
		okhttp3.Dispatcher dispatcher = dispatcher();
		dispatcher.cancelAll();
		try {
			for (int i = 0; i < 500 && dispatcher.runningCallsCount() > 0; i++) {
				Thread.sleep(10);
			}
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		server.stop();
	}

	private static okhttp3.Dispatcher dispatcher() {
		return ReflectionHelpers.<okhttp3.OkHttpClient>getField(HttpClient.getInstance(), "httpClient").dispatcher();
	}

	/** Waits until every request under way has been answered and its answer handled on the main looper. */
	public static void waitForCalls() {
		okhttp3.Dispatcher dispatcher = dispatcher();
		waitFor(() -> dispatcher.runningCallsCount() == 0);
	}

	public BackendState state() {
		return server.getState();
	}

	/** Idles the main looper until the condition holds (OkHttp answers on its own thread and posts back). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The latest showing dialog that holds the view, or null: a screen's loading dialog may show before or over it. */
	public static Dialog shownDialog(int viewId) {
		java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
				return shown.get(i);
			}
		}
		return null;
	}

	/** Waits for {@link #shownDialog(int)}. */
	public static Dialog waitForDialog(int viewId) {
		waitFor(() -> shownDialog(viewId) != null);
		return shownDialog(viewId);
	}

	/** The canteen session as ACT_Login.showNewUser and saveAndEnterHome leave it, for a shop and its window. */
	public NewUserEntity signIn(String phone, String shopId, String windowId) {
		BackendState state = state();
		JSONObject user;
		String token;
		synchronized (state) {
			user = state.user(phone);
			token = state.issueToken(phone);
		}
		NewUserEntity entity = user.toJavaObject(NewUserEntity.class);
		entity.setAccess_token(token);
		entity.setToken_type("bearer");
		PreferenceHelper prefs = new PreferenceHelper(MyApplication.getInstance());
		prefs.putString("tenantId", state.tenantId);
		prefs.putString("DataBean", phone);
		prefs.putString("DataTitle", token);
		prefs.putBoolean("DataBooleanBean", false);
		prefs.putString("shopId", shopId);
		prefs.putString("shopWindowId", windowId);
		AppConstants.tenantId = state.tenantId;
		AppConstants.accessToken = token;
		MyApplication.initDataBase().deleteAll(NewUserEntity.class);
		MyApplication.initDataBase().save(NewUserEntity.class, entity);
		MyApplication.isLogin = true;
		return entity;
	}

	/** The restaurant screens' user record (CacheEntity) for a signed-in phone and shop. */
	public CacheEntity signInRestaurant(String phone, String shopId) {
		NewUserEntity entity = signIn(phone, shopId, "");
		CacheEntity cache = new CacheEntity(phone, entity.getUsername(), entity.getUser_id(), entity.getDeptname(),
				state().user(phone).getInteger("sort"), entity.getAccess_token(), shopId, null, true, true);
		MyApplication.initDataBase().save(CacheEntity.class, cache);
		return cache;
	}
}
