/*
 * Checks the first-run flow of SplashActivity: the policy dialog, what refusing and agreeing do,
 * and that a stored agreement skips the dialog. Each test builds the splash, acts on the latest
 * dialog, and waits for the splash to finish. It then inspects the stored isAgreePolicy flag and
 * the next started intent. In the agreeing case the test also builds LoginMainActivity from that
 * intent and follows the server's app config until it is stored in MMKV.
 */
package com.wellenia.mask

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.calrolix.library.utils.SPUtils
import com.tencent.mmkv.MMKV
import com.wellenia.mask.bean.response.AppConfigBean
import com.wellenia.mask.ui.SplashActivity
import com.wellenia.mask.ui.login.EntranceFragment
import com.wellenia.mask.ui.login.LoginMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTestBase() {

    /**
     * This is a getter, read on every access, because Robolectric creates a new application for
     * each test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** The activity started next (ActivityUtils starts it from the top activity or the app). */
    private fun nextStarted(from: Activity): Intent? =
        shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    @Test
    fun firstLaunchShowsThePolicyDialogAndRefusingClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        // Nothing in this test stores the flag before setup, so the dialog is expected right after
        // the first setup.
        assertTrue(dialog.isShowing)
        assertEquals("欢迎使用MaskAPP", dialog.findViewById<TextView>(com.calrolix.library.R.id.tvTitle).text.toString())

        dialog.findViewById<TextView>(R.id.tvDisagree).performClick()
        idleUntil { splash.isFinishing }
        // Comparing with != true accepts both false and an absent value, so the test does not
        // depend on whether refusing writes the flag at all.
        assertTrue(SPUtils.getBoolean("isAgreePolicy") != true)
        // Refusing only closes the splash, so neither the activity's queue nor the application's
        // holds a started intent.
        assertNull(nextStarted(splash))
    }

    @Test
    fun agreeingStoresTheFlagAndOpensTheEntranceWithTheServersConfig() {
        // An unusual count is set on the server before launch, so the value found in MMKV later
        // can only have come from the server's response.
        server.state.bottleListCount = 7
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvAgree).performClick()
        idleUntil { splash.isFinishing }
        assertEquals(true, SPUtils.getBoolean("isAgreePolicy"))

        val intent = nextStarted(splash)
        assertEquals(LoginMainActivity::class.java.name, intent!!.component!!.className)
        val login = Robolectric.buildActivity(LoginMainActivity::class.java, intent).setup().get()
        val host = login.supportFragmentManager.findFragmentById(R.id.fragment_login) as NavHostFragment
        // primaryNavigationFragment is the nav host's current destination, so the login activity
        // must open on its entrance page.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is EntranceFragment)

        // the entrance screen asked the stand-in for the app config and kept what it returned
        idleUntil { storedConfig() != null }
        assertEquals(7, storedConfig()!!.countConfig.bottleListCount)
    }

    /**
     * This reads the Parcelable stored under appConfigBean in the default MMKV instance; it stays
     * null until the entrance page has saved a config.
     */
    private fun storedConfig(): AppConfigBean? =
        MMKV.defaultMMKV().decodeParcelable("appConfigBean", AppConfigBean::class.java)

    @Test
    fun theNextLaunchSkipsTheDialog() {
        SPUtils.put("isAgreePolicy", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With the flag already stored, the splash finishes during setup itself, so no dialog
        // appears and no idling is needed before the checks.
        assertTrue(splash.isFinishing)
        assertEquals(LoginMainActivity::class.java.name, nextStarted(splash)!!.component!!.className)
    }
}
