/*
 * Hooks into Tinker's patch loading reports, keeping the default handling and adding SDK
 * reactions. Load exceptions go to LoadCallback; for error code -4 the last recorded uncaught
 * crash is logged and its file deleted first. A missing file of type 1 can lead to killing all
 * other processes of the app. Version changes go to LoadCallback, and load results reach
 * PatchEventManager only once the calling thread's message queue goes idle.
 */
package com.tordavex.sdk.tinker.listener;

import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;

import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.tordavex.sdk.core.PatchEventManager;
import com.tordavex.sdk.server.callback.LoadCallback;

import java.io.File;

/**
 * tinker加载补丁过程反馈
 */
public final class ServerLoadReporter extends DefaultLoadReporter {
    private static final String TAG = "Tinker.ServerLoadReporter";

    public ServerLoadReporter(Context context) {
        super(context);
    }

    @Override
    public final void onLoadException(Throwable e, int errorCode) {
        super.onLoadException(e, errorCode);
        if (errorCode == -4) {
            // Gives the text of the last uncaught crash Tinker recorded; the crash file is deleted
            // after logging, so the same crash is not read again on a later load.
            String realException = SharePatchFileUtil.checkTinkerLastUncaughtCrash(context);
            if (!ShareTinkerInternals.isNullOrNil(realException)) {
                SharePatchFileUtil.safeDeleteFile(SharePatchFileUtil.getPatchLastCrashFile(context));
                TinkerLog.e(TAG, "tinker uncaught real exception:" + realException);
            }
        }
        // Runs for every error code, not only -4.
        LoadCallback.onLoadException();
    }

    @Override
    public final void onLoadFileNotFound(File file, int fileType, boolean isDirectory) {
        super.onLoadFileNotFound(file, fileType, isDirectory);
        if (fileType == 1) {
            // an all-zero md5 marks a rolled-back patch
            TinkerLoadResult current = Tinker.with(context).getTinkerLoadResultIfPresent();
            if (null != current.currentVersion && "00000000000000000000000000000000".equals(current.currentVersion)) {
                TinkerLog.e(TAG, "Roll back patch when restarting main process, restart all other process also!");
                ShareTinkerInternals.killAllOtherProcess(context);
            }
        }
    }

    @Override
    public final void onLoadPatchVersionChanged(String oldVersion, String newVersion, File patchDirectory, String currentPatchName) {
        super.onLoadPatchVersionChanged(oldVersion, newVersion, patchDirectory, currentPatchName);
        // Only the new version is passed on; oldVersion, the directory and the patch name reach
        // the default reporter alone.
        LoadCallback.onPatchVersionChanged(newVersion);
    }

    @Override
    public final void onLoadResult(File patchDirectory, int loadCode, long cost) {
        super.onLoadResult(patchDirectory, loadCode, cost);

        // runs once this thread's message queue is idle
        Looper.getMainLooper();
        // Returning false from queueIdle removes the handler after its first call, so onLoadResult
        // is forwarded once per load result.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                PatchEventManager.with(context).onLoadResult();
                return false;
            }
        });
    }
}
