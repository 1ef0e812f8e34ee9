/*
 * Opens About from the Mine tab and checks the version label. It then stops the backend, so the
 * version check fails and the network error toast must appear.
 */
package com.wellenia.mask.settings

import android.view.View
import android.widget.TextView
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.ui.setting.AboutAppFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutAppTest : AppTestBase() {

    @Test
    fun aboutShowsTheVersionAndReportsAFailedCheck() {
        val main = loginAndOpenMain()
        clickMineEntry(main, R.id.tvAboutApp)
        val about = currentFragment(main) as AboutAppFragment
        assertEquals("v3.5.0", about.requireView().findViewById<TextView>(R.id.tvVersion).text.toString())

        // the page reports only a failed check: with the backend gone the error is shown
        server.stop()
        // The check request is sent after server.stop(), so its connection fails.
        about.requireView().findViewById<View>(R.id.itemCheckVersion).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "网络连接失败，请检查网络" }
    }
}
