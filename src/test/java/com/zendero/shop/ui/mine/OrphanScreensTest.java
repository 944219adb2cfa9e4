/*
 * Opens screens that no other test reaches and checks each one on its own terms, after setUp signs
 * in to a restaurant. The tests cover the shop search of ACT_Common, the web view and its
 * JavaScript bridge, the titles of several simple screens and the image pager of ACT_ShowImage.
 * offline registers a Glide loader that fails every URL load, so the image test runs without
 * network and expects a drawable resource on the first page.
 */
package com.zendero.shop.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.zendero.shop.BackendRule;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.bean.SwitchRestautantEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.ui.payment.ACT_PayFailed;
import com.zendero.shop.ui.scheduled.ACT_ShowImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {
	@Rule
	public BackendRule backend = new BackendRule();

	@Before
	public void setUp() {
		backend.signInRestaurant("13800000001", "101");
	}

	private static String title(Activity act) {
		return ((TextView) act.findViewById(R.id.tv_title)).getText().toString();
	}

	@Test
	public void commonSearchesTheShopsItIsGiven() {
		SwitchRestautantEntity owner = new SwitchRestautantEntity();
		ArrayList<SwitchRestautantEntity.ShopListEntity> shops = new ArrayList<>();
		// ShopListEntity is an inner class, so each one is created through an outer instance.
		shops.add(owner.new ShopListEntity("", "101", "星河食堂", 0));
		shops.add(owner.new ShopListEntity("", "102", "月湾小馆", 0));
		ACT_Common act = Robolectric.buildActivity(ACT_Common.class, new Intent().putExtra("DataList", shops)).setup().get();
		ListView list = act.findViewById(R.id.recyclerView);
		// The footer is left out of the count, which leaves the two shops.
		assertEquals(2, list.getCount() - list.getFooterViewsCount());
		((EditText) act.findViewById(R.id.et_search)).setText("月湾");
		// Idling runs any work the text change posted before the list is counted.
		shadowOf(Looper.getMainLooper()).idle();
		// Only the shop whose name contains the typed text remains.
		assertEquals(1, list.getCount() - list.getFooterViewsCount());
	}

	@Test
	public void webViewLoadsTheUrlItIsGiven() {
		Intent intent = new Intent().putExtra("title", "用户协议").putExtra("url", "file:///android_asset/licence.html");
		ACT_CommonWebView act = Robolectric.buildActivity(ACT_CommonWebView.class, intent).setup().get();
		assertEquals("用户协议", title(act));
		WebView web = act.findViewById(R.id.web_common);
		assertEquals("file:///android_asset/licence.html", shadowOf(web).getLastLoadedUrl());
		// The bridge registered under the name Android is taken from the shadow so it can be
		// called directly.
		ACT_CommonWebView.JsInterface bridge = (ACT_CommonWebView.JsInterface) shadowOf(web).getJavascriptInterface("Android");
		shadowOf(web).getWebViewClient().onPageStarted(web, "file:///android_asset/licence.html", null);
		// While a local asset page is loading, the bridge hands out the current access token.
		assertEquals(AppConstants.accessToken, bridge.getUserToken());
		shadowOf(web).getWebViewClient().onPageStarted(web, "https://elsewhere.example/page", null);
		// After a page from another host starts, the bridge gives no token.
		assertNull(bridge.getUserToken());
	}

	@Test
	public void balanceCodeOrderAndPayFailedScreensOpen() {
		assertEquals("我的余额", title(Robolectric.buildActivity(ACT_MyBalance.class).setup().get()));
		assertEquals("我的二维码", title(Robolectric.buildActivity(ACT_MyCode.class).setup().get()));
		assertTrue(MyApplication.isLogin);
		ACT_MyOrder orders = Robolectric.buildActivity(ACT_MyOrder.class).setup().get();
		// The order fragment is looked up by its tag to check that the screen added it.
		assertTrue(orders.getSupportFragmentManager().findFragmentByTag("mOrderFragment").isAdded());
		ACT_PayFailed failed = Robolectric.buildActivity(ACT_PayFailed.class).setup().get();
		assertEquals(failed.getString(R.string.pay_failed_title), title(failed));
		failed.findViewById(R.id.tv_payment_close_page).performClick();
		// The close link finishes the pay-failed screen.
		assertTrue(failed.isFinishing());
	}

	/** The images' hosts are outside this sandbox: every URL load fails at once, without a request. */
	private static void offline() {
		// Registering for GlideUrl to InputStream replaces the loader that this application's
		// Glide uses for URL models.
		Glide.get(RuntimeEnvironment.getApplication()).register(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
			@Override
			public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
				return (model, width, height) -> new DataFetcher<InputStream>() {
					@Override
					public InputStream loadData(Priority priority) throws IOException {
						// Fails at once, so each load ends in an error without any request.
						throw new IOException("offline");
					}

					@Override
					public void cleanup() {
					}

					@Override
					public String getId() {
						// The id is the URL text, so each image keeps an id of its own in Glide's
						// cache keys.
						return model.toStringUrl();
					}

					@Override
					public void cancel() {
					}
				};
			}

			@Override
			public void teardown() {
			}
		});
	}

	@Test
	public void showImagePagesItsImages() {
		offline();
		ACT_ShowImage act = Robolectric.buildActivity(ACT_ShowImage.class).setup().get();
		// The title counts pages from one: this is the first of five images.
		assertEquals("1/5", title(act));
		// Idling lets the failed loads finish before the first page's image is checked.
		shadowOf(Looper.getMainLooper()).idle();
		ImageView first = act.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.image_im);
		// With the URL load failing, the first page's drawable must be made from this resource.
		assertEquals(R.drawable.bg_cuisine_show, shadowOf(first.getDrawable()).getCreatedFromResId());
		ViewPager pager = act.findViewById(R.id.show_image_viewPager);
		pager.setCurrentItem(2);
		// setCurrentItem takes a zero-based index, so index 2 shows as 3/5.
		assertEquals("3/5", title(act));
	}
}
