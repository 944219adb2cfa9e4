/*
 * Starts the home screen against the local backend and checks tab switching, the start-up offers
 * of a newer app version and of unfinished orders, the countdown after an optional update is put
 * off, and the refresh of an access token near expiry. Dialogs are found by a view they hold, and
 * results are waited for because answers come from the network thread and are handled on the main
 * looper.
 */
package com.zendero.shop.newui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.shop.bean.NewUserEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.BackendRule;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.newui.manage.FRA_Set;
import com.zendero.shop.newui.order.FRA_Order;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ACT_HomeTest {

	@Rule
	public BackendRule backend = new BackendRule();

	private static Fragment shown(ACT_Home home) {
		// Returns the only visible fragment, or null when none is; a second visible one fails the
		// test.
		Fragment visible = null;
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			if (f.isVisible()) {
				assertTrue("one tab at a time", visible == null);
				visible = f;
			}
		}
		return visible;
	}

	@Test
	public void tabsSwitchTheFragments() {
		backend.signIn("13800000002", "102", "1021");
		ACT_Home home = Robolectric.buildActivity(ACT_Home.class).setup().get();
		BackendRule.waitFor(() -> shown(home) instanceof FRA_Home);
		home.findViewById(R.id.tab_order).performClick();
		BackendRule.waitFor(() -> shown(home) instanceof FRA_Order);
		home.findViewById(R.id.tab_set).performClick();
		BackendRule.waitFor(() -> shown(home) instanceof FRA_Set);
		home.findViewById(R.id.tab_home).performClick();
		BackendRule.waitFor(() -> shown(home) instanceof FRA_Home);
	}

	/** The showing dialog that has the view, or null. */
	private static Dialog dialogWith(int id) {
		// Unlike BackendRule.shownDialog, this returns the first match in show order rather than
		// the latest.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d.findViewById(id) != null) {
				return d;
			}
		}
		return null;
	}

	private void newerVersion(int coerce) {
		synchronized (backend.state()) {
			// Build 99 on the first version entry makes the server report a newer version; as the
			// tests show, coerce 0 hides the not-now button and 1 lets the update be put off.
			backend.state().versions.getJSONObject(0).put("build", "99");
			backend.state().versions.getJSONObject(0).put("coerce", coerce);
		}
	}

	@Test
	public void startShowsTheForcedUpdateAndTheUnfinishedOrders() {
		backend.signIn("13800000003", "101", "1011");
		newerVersion(0);
		Robolectric.buildActivity(ACT_Home.class).setup();
		// Both dialogs open on start: the update offer and the notice for this user's one
		// unfinished order.
		BackendRule.waitFor(() -> dialogWith(R.id.et_update_guidelines) != null && dialogWith(R.id.tv_confim) != null);
		Dialog update = dialogWith(R.id.et_update_guidelines);
		assertEquals("1.修复已知问题\n2.优化体验", ((TextView) update.findViewById(R.id.et_update_guidelines)).getText().toString());
		// With coerce 0 the not-now button is gone, so the update cannot be put off.
		assertEquals(View.GONE, update.findViewById(R.id.btn_temporarily_not_update).getVisibility());
		assertEquals("您有1笔未完成订单", ((TextView) dialogWith(R.id.tv_confim).findViewById(R.id.tv_title)).getText().toString());

		// "update now" downloads the stand-in's APK; it isn't signed like the app, so it isn't installed
		Application app = (Application) MyApplication.getInstance();
		// The download needs storage permission and a bound download service; mapping its
		// separate-process service to an in-process instance's binder lets it run inside the test.
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		Class<? extends Service> downloads = FileDownloadService.SeparateProcessService.class;
		Intent bind = new Intent(app, downloads);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, downloads),
				Robolectric.buildService(downloads).create().get().onBind(bind));
		TextView button = update.findViewById(R.id.btn_update);
		button.performClick();
		// Passes once the button has turned to the install label and the download hint has shown
		// as a toast.
		BackendRule.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the downloader's message station posts with delays
			return "安装".equals(button.getText().toString()) && app.getString(R.string.download_hint).equals(ShadowToast.getTextOfLatestToast());
		});
		// A forced update keeps its dialog open after the download.
		assertTrue(update.isShowing());
	}

	@Test
	public void optionalUpdateWaitsFiveStartsAfterNotNow() {
		backend.signIn("13800000002", "102", "1021");
		newerVersion(1);
		Robolectric.buildActivity(ACT_Home.class).setup();
		BackendRule.waitFor(() -> dialogWith(R.id.et_update_guidelines) != null);
		dialogWith(R.id.et_update_guidelines).findViewById(R.id.btn_temporarily_not_update).performClick();
		// Not now closes the dialog and stores 5 starts to wait.
		assertEquals(null, dialogWith(R.id.et_update_guidelines));
		PreferenceHelper prefs = new PreferenceHelper(MyApplication.getInstance());
		assertEquals(5, prefs.getInt("alert_user_update"));

		Robolectric.buildActivity(ACT_Home.class).setup();
		// The next start only counts down to 4 and shows no update offer.
		BackendRule.waitFor(() -> prefs.getInt("alert_user_update") == 4);
		assertEquals(null, dialogWith(R.id.et_update_guidelines));
	}

	@Test
	public void tokenNearExpiryIsRefreshedAndUsedNext() {
		NewUserEntity user = backend.signIn("13800000003", "101", "1011");
		String old = user.getAccess_token();
		long ttl;
		synchronized (backend.state()) {
			// A refresh token the server knows, with an expiry of the full lifetime, makes the
			// stored user refreshable.
			user.setRefresh_token(backend.state().tokens.get(old).refresh);
			ttl = backend.state().tokenTtlSeconds;
		}
		user.setExpires_in(String.valueOf(ttl));
		user.setScope("server");
		MyApplication.initDataBase().deleteAll(NewUserEntity.class);
		MyApplication.initDataBase().save(NewUserEntity.class, user);
		PreferenceHelper prefs = new PreferenceHelper(MyApplication.getInstance());
		// Backdating the login by the lifetime less 50 s leaves the token 50 seconds from expiry.
		prefs.putLong("login_time", System.currentTimeMillis() - (ttl - 50) * 1000);

		Robolectric.buildActivity(ACT_Home.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		BackendRule.waitFor(() -> !old.equals(AppConstants.accessToken));
		String fresh = AppConstants.accessToken;
		synchronized (backend.state()) {
			// The server replaced the old token rather than adding one, and the new token reaches
			// the globals, the preferences and the cached user alike.
			assertTrue(backend.state().tokens.containsKey(fresh) && !backend.state().tokens.containsKey(old));
		}
		assertEquals(fresh, prefs.getString("DataTitle"));
		assertEquals(fresh, ACT_Login.loadCachedUser().getAccess_token());

		// the next start's unfinished-order check goes through with the new token
		ShadowDialog.reset();
		Robolectric.buildActivity(ACT_Home.class).setup();
		BackendRule.waitFor(() -> dialogWith(R.id.tv_confim) != null);
		// The signed-in flag stays set after a request made with the refreshed token.
		assertTrue(MyApplication.isLogin);
	}
}
