/*
 * Follows the app from the splash screen to the in-app browser. Agreeing in the splash dialog
 * finishes the splash, and the login activity is built from the intent that the splash started.
 * Tapping the user agreement link on the login page must start BrowserActivity, whose WebView then
 * loads the agreement page. Robolectric does not launch started activities by itself, so each step
 * builds the next activity from the recorded intent.
 */
package com.wellenia.mask.settings

import android.webkit.WebView
import android.widget.TextView
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.ui.BrowserActivity
import com.wellenia.mask.ui.SplashActivity
import com.wellenia.mask.ui.login.LoginMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BrowserTest : AppTestBase() {

    @Test
    fun theUserAgreementOpensInTheInAppBrowser() {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvAgree).performClick()
        idleUntil { splash.isFinishing }
        // The start may be recorded on the splash's shadow or on the application's, so either
        // intent is used.
        val login = Robolectric.buildActivity(LoginMainActivity::class.java, shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity).setup().get()
        currentFragment(login, R.id.fragment_login).requireView().findViewById<TextView>(R.id.tvYonghuxieyi).performClick()

        val intent = shadowOf(login).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, intent!!.component!!.className)
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        // lastLoadedUrl is the address the WebView shadow recorded from the page's load call.
        assertEquals("https://www.app-host.example/mask/yhxy.html", shadowOf(browser.findViewById<WebView>(R.id.browserView)).lastLoadedUrl)
    }
}
