/*
 * Encodes a string as a square QR code bitmap with a second image drawn over its centre. ZXing
 * first produces the module matrix at the requested size. Each pixel then comes from the scaled
 * image inside a centre square of side 2*sampleSize, and from the matrix everywhere else, as
 * opaque black or white.
 */
package com.zendero.shop.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 二维码工具类
 *
 */
public class QrCodeUtils {

    /**
     * Half the side of the centre image in pixels; each createQrCode call overwrites it with
     * width/10.
     */
    private static int sampleSize = 50;

    /**
     * 生成二维码
     *
     * @param context      待生成内容
     * @param botmapWidth  二维码大小
     * @param bitmapBottom 二维码中的图片
     * @return 生成的二维码，失败时为null
     */
    public static Bitmap createQrCode(String context, int botmapWidth, Bitmap bitmapBottom) {
        Bitmap bitmap = null;
        try {
            sampleSize = botmapWidth / 10;
            QRCodeWriter writer = new QRCodeWriter();
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is ZXing's highest error correction level, which helps the code stay
            // readable with its centre covered.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix bitMatrix = writer.encode(context, BarcodeFormat.QR_CODE, botmapWidth, botmapWidth, hst);
            // 二维码中心坐标
            int widthTrunk = bitMatrix.getWidth();
            int heightTrunk = bitMatrix.getHeight();
            int left = (widthTrunk / 2);
            int top = (heightTrunk / 2);

            // 对图片缩放
            Matrix matrix = new Matrix();
            // Scales the image to 2*sampleSize pixels on each side; for width 500, sampleSize is
            // 50 and the image becomes 100x100. bitmapBottom must not be null, since its size is
            // read here.
            matrix.setScale(sampleSize * 2.0f / bitmapBottom.getWidth(), sampleSize * 2.0f / bitmapBottom.getHeight());
            Bitmap newBitmap = Bitmap.createBitmap(bitmapBottom, 0, 0, bitmapBottom.getWidth(), bitmapBottom.getHeight(), matrix, false);

            int[] pixels = new int[botmapWidth * botmapWidth];
            for (int y = 0; y < botmapWidth; y++) {
                for (int x = 0; x < botmapWidth; x++) {
                    // The bounds are strict: with left=top=250 and sampleSize 50, x and y run from
                    // 201 to 299, so the offsets (x-left)+sampleSize stay within 1..99 inside the
                    // 100-pixel image.
                    if (x > (left - sampleSize) && x < (sampleSize + left) && y > (top - sampleSize) && y < (sampleSize + top)) {
                        int color = newBitmap.getPixel((x - left) + sampleSize, (y - top) + sampleSize);
                        pixels[y * botmapWidth + x] = color;
                    } else {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * botmapWidth + x] = 0xff000000;
                        } else {
                            pixels[y * botmapWidth + x] = 0xffffffff;
                        }
                    }
                }
            }

            bitmap = Bitmap.createBitmap(botmapWidth, botmapWidth, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, botmapWidth, 0, 0, botmapWidth, botmapWidth);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Null only when encoding throws WriterException; other exceptions propagate.
        return bitmap;
    }

    /**
     * 生成二维码
     *
     * @param context      待生成内容
     * @param bitmapBottom 二维码中的图片
     */
    public static Bitmap createQrCode(String context, Bitmap bitmapBottom) {
        // The default size is 500 pixels, which gives a 100-pixel centre image.
        return createQrCode(context, 500, bitmapBottom);
    }

}
