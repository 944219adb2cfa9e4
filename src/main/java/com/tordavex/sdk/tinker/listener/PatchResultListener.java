/*
 * Extends Tinker's default patch reporter so that PatchEventManager hears about patch service
 * start and patch results; each override runs the default handling first, then forwards the event
 * for the same context.
 */
package com.tordavex.sdk.tinker.listener;

import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tordavex.sdk.core.PatchEventManager;

import java.io.File;

public final class PatchResultListener extends DefaultPatchReporter {

    public PatchResultListener(Context context) {
        super(context);
    }

    @Override
    public final void onPatchResult(File patchFile, boolean isSuccess, long allTime) {
        super.onPatchResult(patchFile, isSuccess, allTime);

        PatchEventManager.with(context).onPatchResult();
    }

    @Override
    public final void onPatchServiceStart(Intent intent) {
        super.onPatchServiceStart(intent);
        PatchEventManager.with(context).onPatchServiceStart(intent);
    }
}
