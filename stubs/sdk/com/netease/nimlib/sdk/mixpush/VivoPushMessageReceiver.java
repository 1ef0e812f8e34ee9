// Stand-in for the NetEase IM SDK (not served by any registry): the vivo push receiver base the app extends.
package com.netease.nimlib.sdk.mixpush;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {
}
