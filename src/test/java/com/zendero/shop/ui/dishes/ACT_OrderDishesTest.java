/*
 * Tests the order-dishes screen's cart without a backend. The screen first shows its empty
 * message, then product groups are fed straight into the ProductsFragment found by the tag
 * "mProductsFragment". Each change is followed by idling the main looper, so the product, category
 * and cart lists rebind before their children and the total are read.
 */
package com.zendero.shop.ui.dishes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zendero.framework.library.widgets.cart.ProductsFragment;
import com.zendero.framework.library.widgets.cart.model.Commodity;
import com.zendero.framework.library.widgets.cart.model.ProductGroup;
import com.zendero.shop.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ACT_OrderDishesTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void productsGoIntoTheCartAndOut() {
		ACT_OrderDishes act = Robolectric.buildActivity(ACT_OrderDishes.class).setup().get();
		assertEquals("暂无数据", ((TextView) act.findViewById(R.id.message_info)).getText().toString());

		ProductsFragment fragment = (ProductsFragment) act.getSupportFragmentManager().findFragmentByTag("mProductsFragment");
		fragment.setProductGroups(Arrays.asList(
				new ProductGroup("热菜", Arrays.asList(new Commodity("红烧排骨", 58), new Commodity("干锅花菜", 32))),
				new ProductGroup("主食", Arrays.asList(new Commodity("米饭", 2)))));
		shadowOf(Looper.getMainLooper()).idle();
		ListView products = act.findViewById(R.id.lv_product);
		// Two groups plus three products make five rows: headers sit at positions 0 and 3, and
		// position 2 is the second hot dish, 干锅花菜.
		assertEquals(5, products.getChildCount());
		assertEquals("热菜", text(products.getChildAt(0), R.id.textItem));
		assertEquals("干锅花菜", text(products.getChildAt(2), R.id.name));
		assertEquals("主食", text(products.getChildAt(3), R.id.textItem));
		ListView categories = act.findViewById(R.id.lv_category);
		// One category entry per group, so two.
		assertEquals(2, categories.getChildCount());

		// Increasing 干锅花菜 (price 32) once puts one line into the cart with quantity 1.
		products.getChildAt(2).findViewById(R.id.increase).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView cart = act.findViewById(R.id.lv_cart);
		assertEquals(1, cart.getChildCount());
		assertEquals("干锅花菜", text(cart.getChildAt(0), R.id.commodityName));
		assertEquals("1", text(cart.getChildAt(0), R.id.shoppingNum));
		TextView total = act.findViewById(R.id.tv_cart_total);
		// The total is 1 × 32, shown as "￥32.0"; after the reduce click the cart is empty and the
		// total reads "￥0", without a decimal.
		assertEquals("￥32.0", total.getText().toString());

		products.getChildAt(2).findViewById(R.id.reduce).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, cart.getChildCount());
		assertEquals("￥0", total.getText().toString());
	}
}
