/*
 * Checks what the application sets up at start: Tinker carries the server-driven patch, load and
 * result listeners, patch fetches repeat on a timer, and the patch listener accepts or refuses a
 * patch by the code it returns. Each fetch is counted by its log line under the TordaVex tag.
 */
package com.zendero.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tordavex.sdk.core.PatchControl;
import com.tordavex.sdk.tinker.listener.PatchResultListener;
import com.tordavex.sdk.tinker.listener.ServerLoadReporter;
import com.tordavex.sdk.tinker.listener.ServerPatchListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationLikeTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** A patch file of its own content, so of its own MD5. */
	private String patch() throws IOException {
		File file = new File(app.getCacheDir(), UUID.randomUUID() + ".apk");
		// Writing the file's own random name as its content gives every call a distinct MD5, so
		// tries of one patch are never counted against another.
		Files.write(file.toPath(), file.getName().getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	@Test
	public void startInstallsTinkerWithTheListenersAndFetchesPatchesOnSchedule() {
		Tinker tinker = Tinker.with(app);
		assertTrue(tinker.getPatchListener() instanceof ServerPatchListener);
		assertTrue(tinker.getLoadReporter() instanceof ServerLoadReporter);
		assertTrue(tinker.getPatchReporter() instanceof PatchResultListener);

		// The first fetch is logged once the work posted at start has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("TordaVex").size());
		// No second fetch within PATCH_FETCH_HOURS hours plus four minutes; it arrives in the
		// minute after.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(MyApplicationLike.PATCH_FETCH_HOURS * 60 + 4));
		assertEquals(1, ShadowLog.getLogsForTag("TordaVex").size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertEquals(2, ShadowLog.getLogsForTag("TordaVex").size());
	}

	@Test
	public void serverChecksRefuseDisabledLoadedAndThriceTriedPatches() throws IOException {
		PatchListener listener = Tinker.with(app).getPatchListener();
		String patch = patch();
		assertEquals(0, listener.onPatchReceived(patch));

		// With patching disabled the check returns -5; the flag is reset in finally so the later
		// checks run enabled.
		PatchControl.setDisabled(true);
		try {
			assertEquals(-5, listener.onPatchReceived(patch()));
		} finally {
			PatchControl.setDisabled(false);
		}

		Tinker tinker = Tinker.with(app);
		TinkerLoadResult loaded = tinker.getTinkerLoadResultIfPresent();
		String loadedVersion = loaded.currentVersion;
		boolean wasLoaded = tinker.isTinkerLoaded();
		String other = patch();
		// Setting the loaded version to this patch's MD5 and marking Tinker loaded gives -6; both
		// values are put back afterwards.
		loaded.currentVersion = SharePatchFileUtil.getMD5(new File(other));
		tinker.setTinkerLoaded(true);
		try {
			assertEquals(-6, listener.onPatchReceived(other));
		} finally {
			loaded.currentVersion = loadedVersion;
			tinker.setTinkerLoaded(wasLoaded);
		}

		// The refused tries above used other files, so this patch passes a second and third time
		// and is refused with -7 on the fourth.
		assertEquals(0, listener.onPatchReceived(patch));
		assertEquals(0, listener.onPatchReceived(patch));
		assertEquals(-7, listener.onPatchReceived(patch));
	}
}
