// Stand-in for the NetEase IM SDK (not served by any registry): the Xiaomi push receiver base the app extends.
package com.netease.nimlib.sdk.mixpush;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class MiPushMessageReceiver extends PushMessageReceiver {
}
