package com.zendero.framework.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.zendero.framework.library.event.EventMessage;
import com.zendero.shop.BackendRule;
import com.zendero.shop.R;
import com.zendero.shop.bean.OrderOrganizeReqEntity;
import com.zendero.shop.newui.order.ACT_OrderOrganizationDetail;

import de.greenrobot.event.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The base screen's lifecycle through a real screen: layout and bound views, extras read through getBundleExtras, an
 * EventBus EventMessage from its page delivered to onEventMessage, and no subscription left once it is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseAppCompatActivityTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void groupOrderScreenReadsItsOrderAndHearsItsPageOverTheEventBus() {
		backend.signIn("13800000001", "101", "1011");
		// The order as the group-order list hands it on: not yet taken.
		OrderOrganizeReqEntity order = new OrderOrganizeReqEntity();
		order.setId("8001");
		order.setStatus(0);
		order.setTakeMealType("0");
		order.setDeptName("研发部");
		Intent intent = new Intent().putExtra("DataBean", order);
		ActivityController<ACT_OrderOrganizationDetail> controller = Robolectric.buildActivity(ACT_OrderOrganizationDetail.class, intent).setup();
		ACT_OrderOrganizationDetail screen = controller.get();
		TextView take = screen.findViewById(R.id.tv_take_whole_meal);
		assertEquals(screen.getString(R.string.take_whole_meal), take.getText().toString());
		assertTrue(take.isEnabled());

		// The meal summary page posts its window counts, both windows taken (codes 2 and 3, as FRA_OrderOrganizationDetail
		// does); the screen's hook turns the button to taken.
		EventBus.getDefault().post(new EventMessage<Object>(2, 2));
		EventBus.getDefault().post(new EventMessage<Object>(3, 2));
		assertEquals(screen.getString(R.string.taked_meal), take.getText().toString());
		assertFalse(take.isEnabled());

		controller.pause().stop().destroy();
		assertFalse(EventBus.getDefault().isRegistered(screen));
		EventBus.getDefault().post(new EventMessage<Object>(3, 1));
	}
}
