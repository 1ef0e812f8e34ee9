// Stand-in for the Heytap (OPPO) push SDK (not served by any registry): HeytapPushManager.init
// records the application context and the debug flag; there is no push channel.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    private static Context context;
    private static boolean debug;

    public static void init(Context ctx, boolean isDebug) {
        context = ctx.getApplicationContext();
        debug = isDebug;
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static boolean isDebug() {
        return debug;
    }
}
