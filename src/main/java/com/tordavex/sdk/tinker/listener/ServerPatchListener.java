/*
 * Adds SDK checks to Tinker's patch file check, returning 0 to accept a patch or a negative code
 * to refuse it. The default check runs first. If it passes, a disabled PatchControl gives -5. Then
 * a patch whose MD5 matches the PatchRetryRecord with 3 or more retries gives -7, and one equal to
 * the loaded patch version gives -6. Finally a refusal from PatchEventManager.acceptPatch gives
 * -8. Each later check runs only while the code is still 0.
 */
package com.tordavex.sdk.tinker.listener;

import android.content.Context;

import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.tordavex.sdk.core.PatchControl;
import com.tordavex.sdk.core.PatchEventManager;
import com.tordavex.sdk.core.PatchRetryRecord;

import java.io.File;

public final class ServerPatchListener extends DefaultPatchListener {
    private static final String TAG = "Tinker.TinkerServerPatchListener";

    private static int ERROR_DISABLED = -5; //补丁已经关闭
    private static int ERROR_SAME_AS_CURRENT = -6;
    private static int ERROR_MAX_RETRIES = -7; //达到最大重试次数
    private static int ERROR_REJECTED = -8; //补丁安装被拒绝

    public ServerPatchListener(Context context) {
        super(context);
    }

    /**
     * 补丁拒绝码
     */
    private static int getDisabledCode() {
        // 0 means patching is enabled, so the result can stand in directly for a passing default
        // check.
        return PatchControl.isDisabled() ? -5 : 0;
    }

    /**
     * 补丁检测
     *
     * @param path 补丁地址
     */
    @Override
    public final int patchCheck(String path) {
        File file = new File(path);

        TinkerLog.i(TAG, "receive a patch file: %s, file size:%d", path, SharePatchFileUtil.getFileOrDirectorySize(file));

        int returnCode = super.patchCheck(path);

        // A nonzero code from the default check is kept as it is, so the SDK checks never replace
        // a refusal from Tinker.
        int returnCode1 = returnCode == 0 ? getDisabledCode() : returnCode;
        String patchMD5 = SharePatchFileUtil.getMD5(file);

        // If the MD5 comes back null or empty, the retry, version and accept checks are all
        // skipped and a 0 code is returned unchanged.
        if (returnCode1 == 0 && !ShareTinkerInternals.isNullOrNil(patchMD5)) {
            PatchRetryRecord autoLoadData = PatchRetryRecord.getInstance();
            int alreadyRetryCount = autoLoadData.getRetryCount();

            // Example: the same MD5 with a retry count of 3 is refused with -7, while a count of
            // 2, or a different MD5, goes on to the loaded-version check.
            if (autoLoadData.getPatchMd5().equals(patchMD5) && alreadyRetryCount >= 3) {
                //超过最大重试次数
                returnCode1 = ERROR_MAX_RETRIES;
            } else {

                //检测当前补丁是不是已经安装过
                Tinker manager = Tinker.with(context);

                if (manager.isTinkerLoaded()) {
                    TinkerLoadResult patchInfo = manager.getTinkerLoadResultIfPresent();
                    if (patchInfo != null) {
                        // The loaded patch's currentVersion is compared with the file's MD5, so
                        // receiving the patch that is already loaded gives -6.
                        if (patchMD5.equals(patchInfo.currentVersion)) {
                            returnCode1 = ERROR_SAME_AS_CURRENT;
                        }
                    }
                }
            }
            if (returnCode1 == 0) {
                // Consulted last, and only for a patch that passed every other check.
                if (!PatchEventManager.with(context).acceptPatch(patchMD5)) {
                    returnCode1 = ERROR_REJECTED;
                }
            }

        }
        return returnCode1;
    }
}
