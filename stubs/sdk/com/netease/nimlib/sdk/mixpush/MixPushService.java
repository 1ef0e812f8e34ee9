// Stand-in for the NetEase IM SDK (not served by any registry): third-party push switches, kept in memory.
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.settings.model.NoDisturbConfig;

public interface MixPushService {
    InvocationFuture<Void> enable(boolean enable);

    boolean isEnable();

    InvocationFuture<Void> setPushShowNoDetail(boolean showNoDetail);

    boolean isPushNoDisturbConfigExist();

    NoDisturbConfig getPushNoDisturbConfig();
}
