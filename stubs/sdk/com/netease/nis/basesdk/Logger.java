// Stand-in for the NetEase liveness-detection SDK (com.netease.nis, not served by any registry):
// the SDK's logger, written to android.util.Log.
package com.netease.nis.basesdk;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
