package com.wellenia.mask

import android.os.Looper
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.Utils
import com.netease.nimlib.sdk.NimServer
import com.wellenia.mask.event.LiveBus
import com.wellenia.mask.server.BackendServer
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend stand-in on 127.0.0.1 and points the app at it; stops Koin after each test.
 */
abstract class AppTestBase {
    lateinit var server: BackendServer

    @Before
    fun startBackend() {
        // the app-wide message channel outlives a test's activities: start each test with a new one
        LiveBus::class.java.getDeclaredField("bus").apply { isAccessible = true }.let {
            (it.get(LiveBus.instance) as MutableMap<*, *>).clear()
        }
        // utilcode keeps the application in a static field; a merged manifest's provider would
        // hand it the new one at start
        Utils.init(RuntimeEnvironment.getApplication())
        // a device without a SIM card answers "" (Robolectric's default is null)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setSimOperatorName("")
        NimServer.reset()
        server = BackendServer().start()
        System.setProperty("mask.baseUrl", server.url)
        System.setProperty("mask.ossEndpoint", server.ossEndpoint)
    }

    @After
    fun stopBackend() {
        server.stop()
        stopKoin()
    }

    /** Runs the main looper until [done] holds (HTTP answers arrive on other threads). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }
}
