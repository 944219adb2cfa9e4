// Stand-in for the hot-patch service SDK's com.tordavex.sdk.core.PatchControl: the service's switch that turns patching off, kept in this process.
package com.tordavex.sdk.core;

public class PatchControl {
    private static volatile boolean disabled;

    public static boolean isDisabled() {
        return disabled;
    }

    /** What the patch service commands; with no server here only a caller in the app or a test sets it. */
    public static void setDisabled(boolean isDisabled) {
        disabled = isDisabled;
    }
}
