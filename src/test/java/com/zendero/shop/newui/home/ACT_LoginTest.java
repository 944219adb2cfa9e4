/*
 * Drives the SMS login screen end to end under Robolectric, against the data kept by BackendRule.
 * requestCode builds the activity, types a phone number and taps for a code, and it stores the
 * activity in the shared login field. submit then works on that same activity, so it must run
 * after requestCode. submit types a code, taps login and waits for one of two outcomes: the
 * activity finishes, or the wrong-code toast appears. started drains every intent the activity
 * launched and returns the last one that names a component. The tests cover a one-shop user, a
 * two-shop user, a bad code, a repeated login, and the switch to the older UI followed by logout.
 */
package com.zendero.shop.newui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zendero.framework.library.common.util.PreferenceHelper;
import com.galnovex.merchart.db.gen.NewUserEntityDao;
import com.galnovex.merchart.db.gen.UserEntityDao;
import com.zendero.shop.BackendRule;
import com.zendero.shop.MyApplication;
import com.zendero.shop.bean.NewUserEntity;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ACT_LoginTest {

	@Rule
	public BackendRule backend = new BackendRule();

	private ACT_Login login;

	/** Types the phone, asks for a code and returns the one the stand-in issued. */
	private String requestCode(String phone) {
		// Each call replaces the shared login field, so submit and the assertions always act on
		// the screen built by the most recent requestCode.
		login = Robolectric.buildActivity(ACT_Login.class).setup().get();
		((EditText) login.findViewById(R.id.login_et_phone)).setText(phone);
		login.findViewById(R.id.login_btn_code).performClick();
		// Both conditions are needed: the code exists once the backend has handled the request,
		// and the button turning unclickable shows that the screen has reacted to the reply.
		BackendRule.waitFor(() -> backend.state().smsCode(phone) != null && !login.findViewById(R.id.login_btn_code).isClickable());
		// The state is read while holding its monitor, so the read cannot interleave with code
		// that synchronizes on the same object.
		synchronized (backend.state()) {
			return backend.state().smsCode(phone);
		}
	}

	private Intent submit(String code) {
		((EditText) login.findViewById(R.id.login_et_msg_code)).setText(code);
		login.findViewById(R.id.login_btn_login).performClick();
		// On a wrong code the activity stays open and starts no screen with a component, so the
		// method returns null.
		BackendRule.waitFor(() -> login.isFinishing() || "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		return started(login);
	}

	/** The last screen the activity started (permission requests aside). */
	public static Intent started(android.app.Activity activity) {
		Intent last = null;
		// getNextStartedActivity removes one intent per call, so this loop empties the queue, and
		// a later call only sees intents started after it.
		for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
			if (i.getComponent() != null) {
				last = i;
			}
		}
		return last;
	}

	@Test
	public void oneShopUserSignsInWithTheSmsCode() {
		String code = requestCode("13800000002");
		Intent next = submit(code);
		// For this phone the login goes straight to home and stores shop 102 and window 1021.
		assertEquals(ACT_Home.class.getName(), next.getComponent().getClassName());
		PreferenceHelper prefs = new PreferenceHelper(login);
		assertEquals("102", prefs.getString("shopId"));
		assertEquals("1021", prefs.getString("shopWindowId"));
		assertTrue(ACT_Login.loadCachedUser() != null);
	}

	@Test
	public void twoShopUserPicksAShop() {
		// This account has two shops, so the login leads to the shop picker instead of home.
		Intent next = submit(requestCode("13800000001"));
		assertEquals(ACT_SwitchRestaurant.class.getName(), next.getComponent().getClassName());
		ACT_SwitchRestaurant picker = Robolectric.buildActivity(ACT_SwitchRestaurant.class, next).setup().get();
		ListView list = picker.findViewById(R.id.switch_restaurant_listview);
		// Row 1 is the second shop in the list; clicking it must store shop 102 and open home.
		android.view.View row = list.getAdapter().getView(1, null, list);
		assertEquals("南苑餐厅", ((TextView) row.findViewById(R.id.tv_shop_name)).getText().toString());
		row.performClick();
		assertEquals(ACT_Home.class.getName(), started(picker).getComponent().getClassName());
		assertEquals("102", new PreferenceHelper(picker).getString("shopId"));
	}

	@Test
	public void wrongCodeKeepsTheUserOnLogin() {
		requestCode("13800000003");
		// A code that was never issued starts no screen, so the result is null.
		assertNull(submit("000000x"));
		assertTrue(!login.isFinishing());
	}

	/** Rows of a table, as DbManager finds them by phone. */
	private static int rows(Class<?> table, org.greenrobot.greendao.Property phone, String value) {
		// Runs one single-column filter through the application's database and counts the list it
		// returns.
		return ((java.util.List<?>) MyApplication.initDataBase().query(table, java.util.Collections.singletonList(phone),
				java.util.Collections.singletonList(value))).size();
	}

	@Test
	public void signingInAgainKeepsOneUserPerPhone() {
		submit(requestCode("13800000002"));
		MyApplication.isLogin = false; // as the restaurant UI's logout leaves it: rows kept
		submit(requestCode("13800000002"));
		// A second login for the same phone must update the rows, not add new ones, in both the
		// new-UI user table and the cache table.
		assertEquals(1, rows(NewUserEntity.class, NewUserEntityDao.Properties.Phone, "13800000002"));
		assertEquals(1, rows(CacheEntity.class, UserEntityDao.Properties.Phone, "13800000002"));
		assertEquals("13800000002", ACT_Login.loadCachedUser().getPhone());
	}

	@Test
	public void switchoverCarriesTheUserAndLogoutClearsBoth() {
		// The intent that submit returned is used to start home, so home starts just as the login
		// would start it.
		ACT_Home home = Robolectric.buildActivity(ACT_Home.class, submit(requestCode("13800000002"))).setup().get();
		home.findViewById(R.id.tab_set).performClick();
		// The settings content appears later, so the test waits until the switchover entry exists
		// and is shown.
		BackendRule.waitFor(() -> home.findViewById(R.id.ll_switchover) != null && home.findViewById(R.id.ll_switchover).isShown());
		home.findViewById(R.id.ll_switchover).performClick();
		assertEquals(com.zendero.shop.ui.home.ACT_Home.class.getName(), started(home).getComponent().getClassName());
		// The older UI reads its user through getUserDao, so the switchover must have written the
		// phone, shop and sort value there.
		CacheEntity user = com.zendero.shop.ui.login.ACT_Login.getUserDao();
		assertEquals("13800000002", user.phone);
		assertEquals("102", user.getShopId());
		assertEquals(16, user.sort.intValue());

		home.findViewById(R.id.tv_logout).performClick();
		// Confirms the logout in the double-confirm dialog; after that the new-UI user row and the
		// older UI's cached user must both be gone.
		ShadowDialog.getLatestDialog().findViewById(R.id.rl_double_confirm_right).performClick();
		assertEquals(ACT_Login.class.getName(), started(home).getComponent().getClassName());
		assertEquals(0, rows(NewUserEntity.class, NewUserEntityDao.Properties.Phone, "13800000002"));
		assertNull(com.zendero.shop.ui.login.ACT_Login.getUserDao());
	}
}
