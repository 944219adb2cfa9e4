// Stand-in for the device camera behind the scanner (the zxing port's camera driver, not to be had here): instead of a live preview, a frame is read from an image file, <files dir>/camera/frame.png; each new content of that file is handed over once, as a real preview hands over each new frame.
package com.zendero.shop.zxing.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class CameraManager {

	public interface FrameCallback {
		void onFrame(Bitmap frame);
	}

	private static final long FRAME_INTERVAL_MS = 500;

	private final File frameFile;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int lastFrame;
	private FrameCallback callback;

	public CameraManager(Context context) {
		frameFile = frameFile(context);
	}

	/** Where the stand-in camera looks for its picture. */
	public static File frameFile(Context context) {
		return new File(context.getFilesDir(), "camera/frame.png");
	}

	private final Runnable poll = new Runnable() {
		@Override
		public void run() {
			byte[] data = read();
			if (data != null && Arrays.hashCode(data) != lastFrame) {
				Bitmap frame = BitmapFactory.decodeByteArray(data, 0, data.length);
				if (frame != null) {
					lastFrame = Arrays.hashCode(data);
					FrameCallback target = callback;
					callback = null;
					target.onFrame(frame);
					return;
				}
			}
			handler.postDelayed(this, FRAME_INTERVAL_MS);
		}
	};

	/** Delivers the next frame on the main thread, once. */
	public void requestFrame(FrameCallback callback) {
		this.callback = callback;
		handler.removeCallbacks(poll);
		handler.post(poll);
	}

	public void close() {
		handler.removeCallbacks(poll);
		callback = null;
	}

	private byte[] read() {
		if (!frameFile.isFile()) {
			return null;
		}
		try (InputStream in = new FileInputStream(frameFile)) {
			byte[] data = new byte[(int) frameFile.length()];
			int n = 0;
			while (n < data.length) {
				int r = in.read(data, n, data.length - n);
				if (r < 0) {
					break;
				}
				n += r;
			}
			return data;
		} catch (IOException e) {
			return null;
		}
	}
}
