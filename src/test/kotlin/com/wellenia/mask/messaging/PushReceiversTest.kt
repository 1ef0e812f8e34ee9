/*
 * Verifies the push receivers. The MiPush receive action resolves to XiaomiMsgReceiver through the
 * manifest. A clicked MiPush notification starts MainActivity with the "ext" payload passed
 * through unchanged. MyVivoPushMessageReceiver keeps the clicked "ext" param so that getParams
 * returns it once and then an empty string.
 */
package com.wellenia.mask.messaging

import android.app.Application
import android.content.Intent
import com.vivo.push.model.UPSNotificationMessage
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.thirdpush.MyVivoPushMessageReceiver
import com.wellenia.mask.thirdpush.XiaomiMsgReceiver
import com.wellenia.mask.ui.MainActivity
import com.xiaomi.mipush.sdk.MiPushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushReceiversTest : AppTestBase() {

    /**
     * A getter, so every access reads the current Robolectric application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun clickedPushNotificationsHandTheirPayloadOn() {
        // the push SDKs find the receivers through the manifest
        val receivers = app.packageManager.queryBroadcastReceivers(
            Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.packageName), 0)
        assertTrue(receivers.any { it.activityInfo.name == XiaomiMsgReceiver::class.java.name })

        // Xiaomi: the click opens the main screen with the payload
        XiaomiMsgReceiver().onNotificationMessageClicked(app, MiPushMessage().apply { extra = mapOf("ext" to "{\"sessionId\":\"42\"}") })
        // nextStartedActivity takes the intent the receiver started from the application context.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals("{\"sessionId\":\"42\"}", started.getStringExtra("ext"))

        // vivo: the payload is kept for the app to read once
        MyVivoPushMessageReceiver().onNotificationMessageClicked(app, UPSNotificationMessage().apply { params = mapOf("ext" to "team:7") })
        assertEquals("team:7", MyVivoPushMessageReceiver.getParams())
        // The second read is empty, so the stored payload is cleared by the first getParams call.
        assertEquals("", MyVivoPushMessageReceiver.getParams())
    }
}
