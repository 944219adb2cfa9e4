package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.zendero.shop.ui.guide.ACT_Splash;
import com.zendero.shop.util.HttpClient;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part of the start command (the device is Robolectric here): starts the backend stand-in on 127.0.0.1,
 * points the app at it through its base-URL setting, launches ACT_Splash as the launcher would, lets the splash
 * run, and prints the screen that shows next with its visible texts. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopLauncher {

	@Test
	public void start() throws Exception {
		BackendServer server = new BackendServer(Integer.getInteger("backend.port", 0));
		server.start();
		try {
			HttpClient.getInstance().setBaseUrl(server.baseUrl());
			System.out.println("backend stand-in: " + server.baseUrl());
			Activity splash = Robolectric.buildActivity(ACT_Splash.class).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
			Intent next = shadowOf(splash).getNextStartedActivity();
			if (next == null) {
				System.out.println("still on " + splash.getClass().getName());
				return;
			}
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			Activity screen = Robolectric.buildActivity(type, next).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("screen: " + screen.getClass().getName());
			print(screen.getWindow().getDecorView());
		} finally {
			server.stop();
		}
	}

	private static void print(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			String shown = text.getText().length() > 0 ? text.getText().toString()
					: text.getHint() != null ? "(" + text.getHint() + ")" : "";
			if (shown.length() > 0 || view instanceof EditText) {
				System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
