/*
 * Exercises the settings page reached from the Mine tab: checking for an update and installing it,
 * clearing the cache, copying the contact address, opening the privacy policy in the in-app
 * browser, opening the app market on a given phone maker, and logging out. openSettings gives each
 * test a fresh SettingFragment, while item and confirmLatestDialog cover the shared steps of
 * finding an ActionItemLayout and confirming the dialog its click shows. clickMineEntry at the
 * bottom is internal so that other tests in the module can use it; it switches the main screen to
 * the Mine tab and clicks one entry there.
 */
package com.wellenia.mask.settings

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.RomUtils
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.ui.BrowserFragment
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.login.LoginMainActivity
import com.wellenia.mask.ui.mine.MineFragment
import com.wellenia.mask.ui.setting.SettingFragment
import com.wellenia.mask.ui.widget.ActionItemLayout
import com.wellenia.mask.utils.CacheUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingTest : AppTestBase() {

    private lateinit var main: MainActivity

    /** Logs in, opens the Mine tab and clicks its settings entry. */
    private fun openSettings(): SettingFragment {
        main = loginAndOpenMain()
        clickMineEntry(main, R.id.tvSetting)
        return currentFragment(main) as SettingFragment
    }

    private fun item(f: Fragment, id: Int): ActionItemLayout = f.requireView().findViewById(id)

    private fun confirmLatestDialog() {
        // getLatestDialog is the most recent dialog shown in this test, and the idle afterwards
        // lets the confirmed action run before the caller asserts.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { true }
    }

    @Test
    fun checkingForUpdatesOffersANewerVersionAndInstallsIt() {
        val setting = openSettings()
        // The btnReborn view starts out hidden on this page.
        assertEquals(View.GONE, setting.requireView().findViewById<View>(R.id.btnReborn).visibility)
        // The server will report version 9.9.9 as a non-forced update with the given description,
        // and that is what the dialog must show.
        server.setLatestVersion("9.9.9", force = false, desc = "更好用了")
        item(setting, R.id.itemUpdateVersion).performClick()
        // getLatestDialog can be null, or can be some other dialog, until the update dialog
        // appears, hence the safe call inside the poll.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnUpdate) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("发现新版本 9.9.9", dialog.findViewById<TextView>(com.calrolix.library.R.id.tvTitle).text.toString())
        assertEquals("更好用了", dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        // 立即升级 downloads the package the stand-in offers and hands its install to the system
        dialog.findViewById<View>(R.id.btnUpdate).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The install shows up as an activity started with the package-archive MIME type; peek
        // leaves the intent in place for the next line, which takes it.
        idleUntil { app.peekNextStartedActivity()?.type == "application/vnd.android.package-archive" }
        // The downloaded file must be named mask.apk, read from the last path segment of the
        // intent's data URI.
        assertEquals("mask.apk", app.nextStartedActivity.data!!.lastPathSegment)
    }

    @Test
    fun clearingTheCacheEmptiesTheCacheDirectory() {
        val app = RuntimeEnvironment.getApplication()
        // A 4096-byte file is written to the cache directory before the page opens, so there is
        // something to clear.
        File(app.cacheDir, "old.bin").writeBytes(ByteArray(4096))
        val setting = openSettings()
        item(setting, R.id.itemClearCache).performClick()
        confirmLatestDialog()
        assertFalse(File(app.cacheDir, "old.bin").exists())
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
        // The right title is compared with a fresh CacheUtil reading, so the check does not depend
        // on the exact size text left after clearing.
        assertEquals(CacheUtil.getTotalCacheSize(app), item(setting, R.id.itemClearCache).rightTitle.toString())
    }

    @Test
    fun contactUsCopiesTheEmail() {
        val setting = openSettings()
        item(setting, R.id.itemContactUs).performClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first clipboard item must be exactly the address string resource.
        assertEquals(main.getString(R.string.mask_e_mail), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun thePrivacyEntryOpensThePolicyInTheBrowser() {
        val setting = openSettings()
        // a newer version is offered here and put off
        server.setLatestVersion("9.9.9", force = false)
        item(setting, R.id.itemUpdateVersion).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnUpdate) != null }
        // The close icon dismisses the offer without updating.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivClose).performClick()
        item(setting, R.id.itemYinSiXieYi).performClick()
        idleUntil { true }
        val browser = currentFragment(main) as BrowserFragment
        // The policy address reaches the browser in its url argument and must also be the last URL
        // its WebView loaded.
        assertEquals("https://www.app-site.example/mask/privacy_policy.html", browser.requireArguments().getString("url"))
        val web = browser.requireView().findViewById<android.webkit.WebView>(R.id.browserView)
        assertEquals("https://www.app-site.example/mask/privacy_policy.html", shadowOf(web).lastLoadedUrl)

        // back on the settings page the offer does not come up again
        val dialogs = ShadowDialog.getShownDialogs().size
        main.onBackPressed()
        idleUntil { currentFragment(main) is SettingFragment }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun rateTheAppOpensTheMarketOnAXiaomiPhone() {
        // Both manufacturer and brand are set on Build before the app reads them to tell which ROM
        // it is running on.
        ShadowBuild.setManufacturer("Xiaomi")
        ShadowBuild.setBrand("Xiaomi")
        // utilcode keeps the ROM it read first
        val romCache = RomUtils::class.java.getDeclaredField("bean").apply { isAccessible = true }
        romCache.set(null, null)
        try {
            val setting = openSettings()
            val comment = item(setting, R.id.itemComment)
            // On this maker's ROM the rate entry must be visible.
            assertEquals(View.VISIBLE, comment.visibility)
            comment.performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("market://details?id=${main.packageName}", intent.dataString)
            // The intent is a market details link for this package, sent by package name to that
            // maker's own market app.
            assertEquals("com.xiaomi.market", intent.`package`)
        } finally {
            romCache.set(null, null)
        }
    }

    @Test
    fun loggingOutReturnsToTheLoginScreen() {
        val setting = openSettings()
        item(setting, R.id.itemLogout).performClick()
        confirmLatestDialog()
        assertFalse(CacheUtil.isLogin())
        // The login screen may be started from the activity or from the application context, so
        // both recorded starts are tried.
        val intent = shadowOf(main).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginMainActivity::class.java.name, intent!!.component!!.className)
        // Logging out must also finish the main activity.
        assertTrue(main.isFinishing)
    }
}

/** Opens the Mine tab of the main screen and clicks one of its entries. */
internal fun clickMineEntry(main: MainActivity, id: Int) {
    // R.id.fragment_main holds the navigation host, and its primary navigation fragment is the
    // MainFragment that owns the tabs.
    val mainFragment = main.supportFragmentManager.findFragmentById(R.id.fragment_main)!!
        .childFragmentManager.primaryNavigationFragment as MainFragment
    mainFragment.requireView().findViewById<View>(R.id.tvTabMine).performClick()
    // The tab fragments live in MainFragment's child fragment manager; first throws if the tab
    // click added no MineFragment.
    val mine = mainFragment.childFragmentManager.fragments.first { it is MineFragment }
    mine.requireView().findViewById<View>(id).performClick()
    // Runs the main looper's pending tasks, so the entry's navigation or activity start has
    // happened when this returns.
    org.robolectric.shadows.ShadowLooper.idleMainLooper()
}
