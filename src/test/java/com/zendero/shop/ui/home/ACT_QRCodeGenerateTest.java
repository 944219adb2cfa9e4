/*
 * Checks the shop QR code screen by decoding its image. The bitmap in code_im is copied to an int
 * pixel array, wrapped in ZXing's RGBLuminanceSource and HybridBinarizer, and decoded with
 * QRCodeReader. The decoded text must be the link carrying shop id 101, the restaurant signed in
 * at the start.
 */
package com.zendero.shop.ui.home;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zendero.shop.BackendRule;
import com.zendero.shop.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ACT_QRCodeGenerateTest {

	@Rule
	public BackendRule backend = new BackendRule();

	@Test
	public void showsACodeThatDecodesToTheShopLink() throws Exception {
		backend.signInRestaurant("13800000001", "101");
		ACT_QRCodeGenerate qr = Robolectric.buildActivity(ACT_QRCodeGenerate.class).setup().get();
		Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.code_im)).getDrawable()).getBitmap();
		int[] pixels = new int[code.getWidth() * code.getHeight()];
		// The stride equals the width, so rows are packed back to back into the width × height
		// array that RGBLuminanceSource takes.
		code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
		BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
		assertEquals("https://qrcode.example?a=c&b=101", new QRCodeReader().decode(image).getText());
	}
}
