/*
 * Tests the customer screen that the scanner opens. scanCustomer types a code into
 * CaptureActivity's manual entry and confirms it, checks that the started intent targets
 * ACT_Customer, and builds that screen from the intent. Both tests first sign in to restaurant
 * 101, whose backend supplies the customer and their orders. The second test also edits order 3004
 * under the state lock before the screen loads, then checks row visibility and the check-in result
 * through order_status.
 */
package com.zendero.shop.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zendero.shop.BackendRule;
import com.zendero.shop.R;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.zxing.CaptureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ACT_CustomerTest {
	@Rule
	public BackendRule backend = new BackendRule();

	/** The restaurant home's scanner, handed a customer's code, opens that customer's screen. */
	public static ACT_Customer scanCustomer(String code) {
		CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		((EditText) scanner.findViewById(R.id.et_meal_code)).setText(code);
		scanner.findViewById(R.id.tv_confirm_code).performClick();
		// The cast selects the activity overload of shadowOf, whose shadow offers
		// getNextStartedActivity.
		Intent next = shadowOf((Activity) scanner).getNextStartedActivity();
		assertEquals(ACT_Customer.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(ACT_Customer.class, next).setup().get();
	}

	@Test
	public void listsTheScannedCustomersOrdersAtThisShop() {
		backend.signInRestaurant("13800000001", "101");
		ACT_Customer act = scanCustomer("https://shop.example/c?user_token=UT-2001");
		TextView name = act.findViewById(R.id.tv_customer_name);
		BackendRule.waitFor(() -> name.getText().length() > 0);
		assertEquals("高远", name.getText().toString());
		assertEquals("云帆科技", ((TextView) act.findViewById(R.id.tv_customer_company)).getText().toString());
		ExpandableListAdapter orders = ((ExpandableListView) act.findViewById(R.id.order_expendlist)).getExpandableListAdapter();
		// Two groups of orders: the first holds three orders, and the second group's first order
		// is 3005.
		assertEquals(2, orders.getGroupCount());
		assertEquals(3, orders.getChildrenCount(0));
		assertEquals("3005", ((OrderEntity) orders.getChild(1, 0)).id);
	}

	@Test
	public void checkingACustomerInFromTheirListSeatsTheOrder() {
		backend.signInRestaurant("13800000001", "101");
		synchronized (backend.state()) {
			// The remark is set before the screen is built, so the rows load with it.
			backend.state().order("3004").put("appointment_remark", "靠窗");
		}
		ACT_Customer act = scanCustomer("user_token=UT-2002");
		BackendRule.waitFor(() -> act.findViewById(R.id.order_expendlist) != null);
		ExpandableListView list = act.findViewById(R.id.order_expendlist);
		// More than one laid-out child means rows beyond the first group header exist.
		BackendRule.waitFor(() -> list.getChildCount() > 1);
		// the check-in button shows on the rows of customers not yet seated (3002), not on seated ones (3004), also
		// when one row view is reused from row to row; a short remark shows in full
		ExpandableListAdapter orders = list.getExpandableListAdapter();
		java.util.Map<String, String> rows = new java.util.HashMap<>();
		android.view.View view = null;
		for (int g = 0; g < orders.getGroupCount(); g++) {
			for (int c = 0; c < orders.getChildrenCount(g); c++) {
				// The previous row view is passed back as convertView, so one view is rebound for
				// every row and any visibility left over from an earlier row would show in the
				// map.
				view = orders.getChildView(g, c, false, view, list);
				// Each entry is the button's visibility number followed by the remark texts; for
				// example, GONE plus "备注：| 靠窗 |" for 3004, while a row with a hidden remark adds
				// nothing.
				rows.put(((OrderEntity) orders.getChild(g, c)).id, view.findViewById(R.id.item_order_btn_checkin).getVisibility()
						+ com.zendero.shop.newui.order.FRA_OrderTest.text(view.findViewById(R.id.ll_order_remark_info)));
			}
		}
		assertEquals(android.view.View.VISIBLE + "", rows.get("3002"));
		assertEquals(android.view.View.GONE + "备注：| 靠窗 |", rows.get("3004"));
		// Flat position 0 is the first group header, so the scan starts at 1 and walks flat
		// positions until the item is order 3002.
		int row = 1;
		while (!"3002".equals(((OrderEntity) list.getItemAtPosition(row)).id)) {
			row++;
		}
		// Selecting the position and idling the main looper lays that row out, so subtracting
		// getFirstVisiblePosition gives its child index.
		list.setSelection(row);
		shadowOf(Looper.getMainLooper()).idle();
		list.getChildAt(row - list.getFirstVisiblePosition()).findViewById(R.id.item_order_btn_checkin).performClick();
		// Confirming the dialog sends the check-in, and the wait ends once order 3002 has
		// order_status 1 in the backend.
		ShadowDialog.getLatestDialog().findViewById(R.id.rl_double_confirm_right).performClick();
		BackendRule.waitFor(() -> {
			synchronized (backend.state()) {
				return backend.state().order("3002").getIntValue("order_status") == 1;
			}
		});
	}
}
