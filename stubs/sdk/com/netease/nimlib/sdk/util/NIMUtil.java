// Stand-in for the NetEase IM SDK (not served by any registry): process helpers; the stand-in runs in one process.
package com.netease.nimlib.sdk.util;

import android.content.Context;

public final class NIMUtil {

    private NIMUtil() {
    }

    public static boolean isMainProcess(Context context) {
        // Always true, whatever the context, unlike the SDK, which compares the current process
        // name.
        return true;
    }
}
