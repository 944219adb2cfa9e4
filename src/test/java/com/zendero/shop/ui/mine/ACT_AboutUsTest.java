/*
 * Checks the about screen in two ways. The first test checks the version line and the offer of a
 * newer build taken from the backend's version list. The second checks the hidden debug switch,
 * which turns the feedback screen into a way to change the server address. Both tests sign in to a
 * restaurant first and build the screens directly with Robolectric.
 */
package com.zendero.shop.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendero.shop.BackendRule;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.util.HttpClient;

import backend.BackendState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ACT_AboutUsTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void showsTheVersionAndOffersANewerOne() {
		backend.signInRestaurant("13800000001", "101");
		BackendState state = backend.state();
		synchronized (state) {
			// Raises the first entry of the backend's version list above the installed one, so the
			// screen has a newer version to offer.
			state.versions.getJSONObject(0).put("build", "2");
			state.versions.getJSONObject(0).put("version", "1.1.0");
		}
		ACT_AboutUs about = Robolectric.buildActivity(ACT_AboutUs.class).setup().get();
		assertEquals(about.getString(R.string.app_name) + "v1.0.0", ((TextView) about.findViewById(R.id.tv_name)).getText().toString());
		// The newer version arrives by request after setup, unlike the installed version above,
		// which is shown at once.
		BackendRule.waitFor(() -> ((TextView) about.findViewById(R.id.tv_update)).getText().toString().equals("v1.1.0"));
		about.findViewById(R.id.layout_update).performClick();
		// Runs the work posted on the main looper, so the update dialog is shown before it is
		// fetched.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("1.修复已知问题\n2.优化体验", ((TextView) dialog.findViewById(R.id.et_update_guidelines)).getText().toString());
	}

	@Test
	public void theDebugUnlockCountsTapsAfterTheLongPressAndThenFeedbackSwitchesTheServer() {
		MyApplication.debugMode = false;
		backend.signInRestaurant("13800000001", "101");
		ACT_AboutUs about = Robolectric.buildActivity(ACT_AboutUs.class).setup().get();
		View name = about.findViewById(R.id.tv_name);
		// A tap before the long press does not count: after the long press, eight taps still leave
		// debug mode off and the ninth turns it on.
		name.performClick();
		about.findViewById(R.id.about_im_logo).performLongClick();
		for (int i = 0; i < 8; i++) {
			name.performClick();
		}
		assertFalse(MyApplication.debugMode);
		name.performClick();
		assertTrue(MyApplication.debugMode);

		ACT_FeedBack feedBack = Robolectric.buildActivity(ACT_FeedBack.class).setup().get();
		((EditText) feedBack.findViewById(R.id.et_feed_back)).setText("http://127.0.0.1:9/api");
		// In debug mode the submitted text becomes the new base address of HttpClient instead of
		// being sent as feedback, which is why the backend's feedback list stays empty.
		feedBack.findViewById(R.id.rb_feed_back_submit).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The flag is static, so it is cleared before the assertions; a failing assertion would
		// otherwise leave it on for later tests.
		MyApplication.debugMode = false;
		assertEquals("http://127.0.0.1:9/api", HttpClient.getInstance().getBaseUrl());
		BackendState state = backend.state();
		synchronized (state) {
			assertTrue(state.feedback.isEmpty());
		}
	}
}
