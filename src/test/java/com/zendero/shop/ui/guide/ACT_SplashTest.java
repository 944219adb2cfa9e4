/*
 * Checks that the splash screen, after its delay, starts ACT_Login, and that the login screen
 * shows its phone field. Idling the main looper for 2100 ms of fake time runs the splash's delayed
 * step without real waiting, and the next started intent is then built into the login activity.
 */
package com.zendero.shop.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zendero.shop.R;
import com.zendero.shop.newui.home.ACT_Login;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ACT_SplashTest {

	@Test
	public void splashLeadsToTheSmsLoginScreen() {
		ACT_Splash splash = Robolectric.buildActivity(ACT_Splash.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(ACT_Login.class.getName(), next.getComponent().getClassName());

		ACT_Login login = Robolectric.buildActivity(ACT_Login.class, next).setup().get();
		EditText phone = login.findViewById(R.id.login_et_phone);
		// isShown is true only when the field and all of its ancestors are visible.
		assertTrue(phone.isShown());
	}
}
