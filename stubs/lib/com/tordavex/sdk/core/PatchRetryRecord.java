// Stand-in for the hot-patch service SDK's com.tordavex.sdk.core.PatchRetryRecord: how often the latest patch MD5 was tried, kept in this process.
package com.tordavex.sdk.core;

public class PatchRetryRecord {
    private static PatchRetryRecord instance;

    private String patchMd5 = "";
    private int retryCount;

    public static synchronized PatchRetryRecord getInstance() {
        if (instance == null) {
            instance = new PatchRetryRecord();
        }
        return instance;
    }

    public synchronized int getRetryCount() {
        return retryCount;
    }

    public synchronized String getPatchMd5() {
        return patchMd5;
    }

    /** One more try of this MD5; a different MD5 starts counting anew. */
    synchronized void recordTry(String md5) {
        if (patchMd5.equals(md5)) {
            retryCount++;
        } else {
            patchMd5 = md5;
            retryCount = 1;
        }
    }

    synchronized void clear() {
        patchMd5 = "";
        retryCount = 0;
    }
}
