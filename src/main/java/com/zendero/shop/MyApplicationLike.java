/*
 * Tinker's application delegate, reached through the class name MyApplication passes to
 * TinkerApplication. When the base context is attached, it installs Tinker with the patch
 * service's load reporter, result listener, patch listener and UpgradePatch. On create, it asks
 * PatchUpdateHandler to schedule the patch fetch with PATCH_FETCH_HOURS.
 */
package com.zendero.shop;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.tordavex.sdk.tinker.listener.PatchResultListener;
import com.tordavex.sdk.tinker.listener.ServerLoadReporter;
import com.tordavex.sdk.tinker.listener.ServerPatchListener;
import com.zendero.shop.util.PatchUpdateHandler;

/**
 * Tinker's delegate for MyApplication: installs Tinker with the patch service's listeners and starts the patch fetch.
 */
public class MyApplicationLike extends DefaultApplicationLike {

	/**
	 * Passed to schedulePatchFetch as its hours argument.
	 */
	public static final int PATCH_FETCH_HOURS = 2;

	public MyApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
			long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
		super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime,
				tinkerResultIntent);
	}

	@Override
	public void onBaseContextAttached(Context base) {
		super.onBaseContextAttached(base);
		// Tinker is installed once per process
		if (!Tinker.isTinkerInstalled()) {
			Application app = getApplication();
			// Installed at attach time, before onCreate, so Tinker is ready before the
			// application's own startup work runs.
			TinkerInstaller.install(this, new ServerLoadReporter(app), new PatchResultListener(app),
					new ServerPatchListener(app), DefaultTinkerResultService.class, new UpgradePatch());
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Runs after super.onCreate, by which point Tinker has been installed in
		// onBaseContextAttached.
		new PatchUpdateHandler().schedulePatchFetch(PATCH_FETCH_HOURS);
	}
}
