// Stand-in for the NetEase IM SDK (not served by any registry): the SDK entry. init keeps the options and, given a
// LoginInfo, logs in automatically; getService hands out the services, which all read and write the
// one in-memory IM service, NimServer.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

public final class NIMClient {

    private NIMClient() {
    }

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimServer.INSTANCE.init(context, info, options);
    }

    public static <T> T getService(Class<T> clazz) {
        return NimServer.INSTANCE.service(clazz);
    }

    public static StatusCode getStatus() {
        return NimServer.INSTANCE.getStatus();
    }

    /**
     * Only stored here; the NIM SDK turns its own status-bar alerts for new messages on or off.
     */
    public static void toggleNotification(boolean on) {
        NimServer.INSTANCE.setNotificationOn(on);
    }
}
