package com.wellenia.mask

import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import com.blankj.utilcode.util.Utils
import com.netease.nimlib.sdk.NimServer
import com.wellenia.mask.event.LiveBus
import com.wellenia.mask.server.BackendServer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.calrolix.library.utils.SPUtils
import com.netease.nimlib.sdk.auth.LoginInfo
import com.wellenia.mask.api.Api
import com.wellenia.mask.bean.request.LoginRequest
import com.wellenia.mask.repository.GlobalRepository
import com.wellenia.mask.nim.callback.LoginCallback
import com.wellenia.mask.nim.manager.AuthManager
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.mine.MineFragment
import com.wellenia.mask.utils.CacheUtil
import com.wellenia.mask.utils.SDKUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend stand-in on 127.0.0.1 and points the app at it; stops Koin after each test.
 */
abstract class AppTestBase {
    lateinit var server: BackendServer

    /** The MainActivity of [loginAndOpenMain]; its recreate() rebuilds the screen as a rotation does. */
    lateinit var mainController: ActivityController<MainActivity>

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
        System.setProperty("mask.ossUrl", server.url)
    }

    @After
    fun stopBackend() {
        server.stop()
        stopKoin()
    }

    /**
     * A real login against the stand-ins, as LoginFragment does it (backend login, IM login,
     * CacheUtil.login) for a new member, then MainActivity as the app opens it after login.
     */
    fun loginAndOpenMain(mobile: String = "13800000001", password: String = "abc12345", gender: Int = 1,
                         nickname: String = "测试用户"): MainActivity {
        server.addMember(mobile, password, gender, nickname)
        SPUtils.put("isAgreePolicy", true)
        SDKUtil.init()
        val loginBean = runBlocking { GlobalContext.get().get<Api>().login(LoginRequest(mobile, password)) }.result
        var loggedIn = false
        AuthManager.login(loginBean.memberId, loginBean.imToken, object : LoginCallback {
            override fun onSuccess(result: LoginInfo?) {
                CacheUtil.login(loginBean)
                loggedIn = true
            }

            override fun onError() {}
        })
        idleUntil { loggedIn }
        mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController.get()
        // the main screen loads the member's profile at start
        idleUntil { GlobalContext.get().get<GlobalRepository>().userBean.value != null }
        return main
    }

    /** The fragment shown in MainActivity's nav host. */
    fun currentFragment(activity: FragmentActivity, hostId: Int = R.id.fragment_main): Fragment =
        (activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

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

    /** Clicks [click] and waits until [activity]'s nav host shows a [T]. */
    inline fun <reified T> open(activity: FragmentActivity, hostId: Int = R.id.fragment_main, click: () -> Unit): T {
        click()
        idleUntil { currentFragment(activity, hostId) is T }
        return currentFragment(activity, hostId) as T
    }

    /** Opens [main]'s mine tab and the screen of its entry [entry]. */
    inline fun <reified T : Fragment> fromMine(main: MainActivity, entry: Int): T {
        val mainFragment = currentFragment(main) as MainFragment
        mainFragment.binding.tvTabMine.performClick()
        val mine = mainFragment.childFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        return open(main) { mine.binding.root.findViewById<View>(entry).performClick() }
    }
}
