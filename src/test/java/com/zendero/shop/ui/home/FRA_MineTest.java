/*
 * Tests the mine tab of ACT_Home. openMineTab builds the home, taps rb_mine and waits for the user
 * name view. One test checks the user's name and phone, taps the voice switch and reads the stored
 * setting through ACT_Login.getUserDao(). The other opens ACT_SwitchRestaurant, picks the shop
 * named 南苑餐厅, checks that the stored shop id becomes 102 and that a new home shows that shop.
 */
package com.zendero.shop.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.zendero.shop.BackendRule;
import com.zendero.shop.R;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.ui.scheduled.ACT_SwitchRestaurant;
import com.zendero.shop.widgets.SwitchView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FRA_MineTest {

	@Rule
	public BackendRule backend = new BackendRule();

	/**
	 * Builds the home without an intent, so the caller must sign in first.
	 */
	private ACT_Home openMineTab() {
		ACT_Home home = Robolectric.buildActivity(ACT_Home.class).setup().get();
		home.findViewById(R.id.rb_mine).performClick();
		BackendRule.waitFor(() -> home.findViewById(R.id.layout_user_name) != null);
		return home;
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void mineTabShowsTheUserAndKeepsTheVoiceSwitch() {
		backend.signInRestaurant("13800000001", "101");
		ACT_Home home = openMineTab();
		assertEquals("zhangwei", text(home, R.id.layout_user_name));
		assertEquals("13800000001", text(home, R.id.layout_user_phone));

		SwitchView voice = home.findViewById(R.id.switch_voice);
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 12; i++) {
			voice.draw(canvas);
		}
		long t = SystemClock.uptimeMillis();
		// A down and an up at the same point and time make a tap at (10, 10) on the switch, after
		// which the stored voice setting must read false.
		voice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		voice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
		assertFalse(ACT_Login.getUserDao().isVisible());
	}

	@Test
	public void switchingRestaurantShowsTheOtherShop() {
		backend.signInRestaurant("13800000001", "101");
		ACT_Home home = openMineTab();
		home.findViewById(R.id.layout_switch_restaurant).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(ACT_SwitchRestaurant.class.getName(), next.getComponent().getClassName());

		ACT_SwitchRestaurant sw = Robolectric.buildActivity(ACT_SwitchRestaurant.class, next).setup().get();
		ListView list = sw.findViewById(R.id.switch_restaurant_listview);
		BackendRule.waitFor(() -> list.getChildCount() >= 2);
		// Clicks each child whose shop name is 南苑餐厅; children without tv_shop_name are skipped by
		// the null check.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView name = list.getChildAt(i).findViewById(R.id.tv_shop_name);
			if (name != null && "南苑餐厅".equals(name.getText().toString())) {
				list.getChildAt(i).performClick();
			}
		}
		next = shadowOf(sw).getNextStartedActivity();
		assertEquals(ACT_Home.class.getName(), next.getComponent().getClassName());
		// The shop id is checked before any new home exists, so it must be stored by the switch
		// screen's click.
		assertEquals("102", ACT_Login.getUserDao().getShopId());

		ACT_Home again = Robolectric.buildActivity(ACT_Home.class, next).setup().get();
		again.findViewById(R.id.rb_mine).performClick();
		BackendRule.waitFor(() -> again.findViewById(R.id.layout_current_restaurant) != null);
		assertEquals("南苑餐厅", text(again, R.id.layout_current_restaurant));
	}
}
