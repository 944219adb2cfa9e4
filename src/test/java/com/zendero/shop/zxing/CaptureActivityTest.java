/*
 * Robolectric tests of the QR scanner screen against the backend that BackendRule serves. Each
 * test signs in and writes a QR picture of a meal code to the frame file CameraManager names,
 * always before the CaptureActivity is built. It then builds that activity and waits on its
 * outcome: the screen it starts next, a toast, or a result handed back to its caller. The tests
 * cover a group order taken at one window, an unknown code, and the restaurant home reading a
 * personal order from the scanner's result.
 */
package com.zendero.shop.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zendero.shop.BackendRule;
import com.zendero.shop.R;
import com.zendero.shop.newui.order.ACT_OrderPersonDetail;
import com.zendero.shop.newui.order.ACT_ScanOrganizationDetail;
import com.zendero.shop.newui.order.FRA_OrderTest;
import com.zendero.shop.zxing.camera.CameraManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
	@Rule
	public BackendRule backend = new BackendRule();

	/** Puts a picture of a QR code holding the meal code in front of the stand-in camera. */
	static void showToCamera(String mealCode) throws Exception {
		// Each BitMatrix cell is true for a dark module; 240 is both the image and the requested
		// code size.
		BitMatrix code = new QRCodeWriter().encode(mealCode, BarcodeFormat.QR_CODE, 240, 240);
		BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 240; y++) {
			for (int x = 0; x < 240; x++) {
				// Dark modules become black (0) and light ones white; TYPE_INT_RGB ignores any
				// alpha bits.
				image.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
			}
		}
		File frame = CameraManager.frameFile(RuntimeEnvironment.getApplication());
		// Creates any missing folders first, since ImageIO cannot open an output stream in a
		// folder that does not exist.
		frame.getParentFile().mkdirs();
		ImageIO.write(image, "png", frame);
	}

	@Test
	public void scanningAGroupOrderOpensItsWindowsAndTakesOne() throws Exception {
		backend.signIn("13800000001", "101", "1011");
		com.zendero.shop.newui.home.ACT_Home home = Robolectric.buildActivity(com.zendero.shop.newui.home.ACT_Home.class).setup().get();
		// Polls until the home screen has inflated the scan icon, which can happen after setup
		// returns.
		BackendRule.waitFor(() -> home.findViewById(R.id.iv_right) != null);
		home.findViewById(R.id.iv_right).performClick();
		showToCamera("D8001");
		// Robolectric only records the Intent that the click started, so the test builds the
		// scanner itself from that Intent.
		CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// The scanner finishes itself once it has handled the decoded code.
		BackendRule.waitFor(scanner::isFinishing);

		Intent next = shadowOf(scanner).getNextStartedActivity();
		// The scanned text "D8001" arrives as order id "8001".
		assertEquals("8001", next.getStringExtra("orderId"));
		ACT_ScanOrganizationDetail detail = Robolectric.buildActivity(ACT_ScanOrganizationDetail.class, next).setup().get();
		ListView list = detail.findViewById(R.id.order_list_view);
		// FRA_OrderTest.rows joins each row's texts with "|", so row 0 is the company and
		// department header and the rows after it are one per window.
		List<String> rows = FRA_OrderTest.rows(list);
		assertEquals("云帆科技|研发部|", rows.get(0));
		assertEquals("一号窗口|x3|确认取餐|宫保鸡丁|x1|鱼香肉丝|x1|米饭|x1|", rows.get(1));
		assertEquals("面食窗口|x3|确认取餐|牛肉面|x1|炸酱面|x2|", rows.get(2));

		// Takes the adapter's view for row 2, the noodle window, and presses its take-meal button.
		list.getAdapter().getView(2, null, list).findViewById(R.id.tv_take_meal).performClick();
		BackendRule.waitForDialog(R.id.tv_double_confirm_right).findViewById(R.id.tv_double_confirm_right).performClick();
		BackendRule.waitFor(() -> FRA_OrderTest.rows(list).get(2).startsWith("面食窗口|x3|已取餐|"));
		// Holds the state lock, because the server's request threads change the state only while
		// holding it.
		synchronized (backend.state()) {
			// Only window 1012 may be marked taken; the other window of the order stays open.
			assertEquals("[1012]", backend.state().deptOrder("8001").getJSONObject("taken").keySet().toString());
		}
	}

	@Test
	public void anUnknownCodeShowsTheMessageAndStaysOnTheScanner() throws Exception {
		backend.signIn("13800000001", "101", "1011");
		showToCamera("X0000");
		CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		BackendRule.waitFor(() -> "无效的取餐码".equals(ShadowToast.getTextOfLatestToast()));
		// On an invalid code the scanner stays open so the user can scan again.
		assertFalse(scanner.isFinishing());
	}

	/**
	 * Returns null until an FRA_Home fragment has a view, so callers poll it with waitFor.
	 */
	static View scanIcon(com.zendero.shop.ui.home.ACT_Home home) {
		for (Fragment f : home.getSupportFragmentManager().getFragments()) {
			if (f instanceof com.zendero.shop.ui.home.FRA_Home && f.getView() != null) {
				return f.getView().findViewById(R.id.iv_right);
			}
		}
		return null;
	}

	@Test
	public void theRestaurantHomeScansAndOpensThePersonalOrder() throws Exception {
		backend.signInRestaurant("13800000001", "101");
		// Registers camera 0 so the scanner finds a camera to open.
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		com.zendero.shop.ui.home.ACT_Home home = Robolectric.buildActivity(com.zendero.shop.ui.home.ACT_Home.class).setup().get();
		BackendRule.waitFor(() -> scanIcon(home) != null);
		scanIcon(home).performClick();
		ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
		showToCamera("M7001");
		// Only create runs here, so the calling activity can be set before start and resume let
		// the scanner reply with its result.
		ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class, request.intent).create();
		CaptureActivity scanner = controller.get();
		shadowOf(scanner).setCallingActivity(new ComponentName(home, home.getClass()));
		controller.start().resume().visible();
		BackendRule.waitFor(scanner::isFinishing);

		// Robolectric does not pass results between the activities it builds, so the scanner's
		// result Intent is handed to the home screen by hand.
		shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(ACT_OrderPersonDetail.class.getName(), next.getComponent().getClassName());
		// The code "M7001" yields order "7001" in the "DataBean" extra.
		assertEquals("7001", next.getStringExtra("DataBean"));
	}
}
