// Stand-in for hongyang's AutoLayout com.zhy.autolayout.utils.AutoUtils (not served here): scales a view's size from the design size named in the manifest to the screen.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {
    private static final String KEY_DESIGN_WIDTH = "design_width";
    private static final String KEY_DESIGN_HEIGHT = "design_height";

    /**
     * Scales positive layout width/height by screen/design size, as AutoLayout does for list items.
     * A view without layout params, or an app whose manifest names no design size, is left as it is.
     */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        Context context = view.getContext();
        Bundle meta;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            meta = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (meta == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int designWidth = meta.getInt(KEY_DESIGN_WIDTH);
        int designHeight = meta.getInt(KEY_DESIGN_HEIGHT);
        if (lp.width > 0 && designWidth > 0) {
            lp.width = (int) (lp.width * 1.0f / designWidth * dm.widthPixels);
        }
        if (lp.height > 0 && designHeight > 0) {
            lp.height = (int) (lp.height * 1.0f / designHeight * dm.heightPixels);
        }
        view.setLayoutParams(lp);
    }
}
