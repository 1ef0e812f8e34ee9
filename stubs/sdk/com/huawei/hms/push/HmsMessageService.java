// Stand-in for the Huawei HMS push SDK (not served by any registry): the push service base class
// with the callbacks a subclass overrides, all no-ops here. Nothing calls them by itself; a test
// calls them on the service it built.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onNewToken(String token) {
    }
}
