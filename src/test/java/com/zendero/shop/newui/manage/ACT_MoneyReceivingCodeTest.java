/*
 * Checks that the receiving-code screen shows a QR code for the stall id kept in preferences. The
 * test signs in, stores windowCodeId, builds the activity and waits for an image larger than the
 * placeholder. It then draws that drawable into an ARGB bitmap and decodes it with ZXing. Native
 * graphics mode makes drawing on the Canvas produce real pixels for the reader.
 */
package com.zendero.shop.newui.manage;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.shop.BackendRule;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ACT_MoneyReceivingCodeTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void showsTheChosenWindowsCashierCode() throws Exception {
		backend.signIn("13800000001", "101", "1012");
		// the window picker (and the login) keep the chosen window's stall id here
		new PreferenceHelper(MyApplication.getInstance()).putString("windowCodeId", "5002");
		ACT_MoneyReceivingCode screen = Robolectric.buildActivity(ACT_MoneyReceivingCode.class).setup().get();
		ImageView code = screen.findViewById(R.id.iv_code);
		// the placeholder is 48dp; the stand-in's code is 200 px
		BackendRule.waitFor(() -> code.getDrawable() != null && code.getDrawable().getIntrinsicWidth() >= 100);
		Drawable d = code.getDrawable();
		// The last layer of a LayerDrawable is drawn on top, so it is taken as the loaded code.
		if (d instanceof LayerDrawable) {
			d = ((LayerDrawable) d).getDrawable(((LayerDrawable) d).getNumberOfLayers() - 1);
		}
		// The bitmap has the drawable's intrinsic size, so the code is drawn one to one, without
		// scaling.
		Bitmap b = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		d.setBounds(0, 0, b.getWidth(), b.getHeight());
		d.draw(new Canvas(b));
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		// RGBLuminanceSource reads the packed ARGB ints, HybridBinarizer reduces them to black and
		// white, and QRCodeReader then finds and reads the code.
		String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
		assertEquals("stall:5002", text);
	}
}
