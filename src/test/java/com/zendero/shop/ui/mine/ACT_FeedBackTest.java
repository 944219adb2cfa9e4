/*
 * Checks the feedback screen against the backend in two parts. The submit button stays disabled
 * while the text is empty. A submission made with the second feedback type chosen is recorded by
 * the backend with its type text, the trimmed content and the signed-in user's value from getUrl.
 */
package com.zendero.shop.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.zendero.shop.BackendRule;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.db.entity.CacheEntity;

import backend.BackendState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ACT_FeedBackTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void feedbackWithATypeIsRecordedAndEmptyTextCannotBeSent() {
		// Debug mode makes submit change the server address instead of sending feedback, as
		// ACT_AboutUsTest shows; the flag is static, so it is turned off here.
		MyApplication.debugMode = false;
		CacheEntity user = backend.signInRestaurant("13800000001", "101");
		ACT_FeedBack feedBack = Robolectric.buildActivity(ACT_FeedBack.class).setup().get();
		RadioButton submit = feedBack.findViewById(R.id.rb_feed_back_submit);
		EditText text = feedBack.findViewById(R.id.et_feed_back);
		assertFalse(submit.isEnabled());
		text.setText("x");
		// Typing and then clearing checks that the button follows the text back to empty, and not
		// only its starting state.
		text.setText("");
		assertFalse(submit.isEnabled());

		GridView types = feedBack.findViewById(R.id.gv_feed_back_type);
		((RadioButton) types.getChildAt(1).findViewById(R.id.rb_feed_back_type)).setChecked(true);
		// Padded with spaces: the recorded content below is the same text trimmed.
		text.setText("  出餐提醒声音太小  ");
		submit.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		BackendRule.waitFor(feedBack::isFinishing);
		BackendState state = backend.state();
		synchronized (state) {
			JSONObject recorded = state.feedback.getJSONObject(0);
			// The second type in the grid is recorded as the text of the feed_back_error string.
			assertEquals(feedBack.getString(R.string.feed_back_error), recorded.getString("advice_type"));
			assertEquals("出餐提醒声音太小", recorded.getString("content"));
			assertEquals(user.getUrl(), recorded.getString("user_id"));
		}
	}
}
