// Stand-in for the NetEase IM SDK (not served by any registry): the Huawei push service base the app extends.
package com.netease.nimlib.sdk.mixpush;

import com.huawei.hms.push.HmsMessageService;

public class HWPushMessageService extends HmsMessageService {
}
