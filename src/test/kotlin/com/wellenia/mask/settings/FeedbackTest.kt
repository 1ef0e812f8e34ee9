/*
 * Drives the feedback page through the app's own UI under Robolectric and checks what reaches the
 * test server held by the base class. openFeedback logs in, clicks the settings entry on the Mine
 * tab and then the feedback item, so each test starts on a fresh FeedbackFragment. One test checks
 * that blank text is refused with a toast and that nothing is recorded. The other feeds two picked
 * pictures through the picture selector's result listener, then checks the stored feedback, its
 * uploaded images and the return to the settings page.
 */
package com.wellenia.mask.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.setting.FeedbackFragment
import com.wellenia.mask.ui.setting.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackTest : AppTestBase() {

    private lateinit var main: MainActivity

    private fun openFeedback(): FeedbackFragment {
        main = loginAndOpenMain()
        clickMineEntry(main, R.id.tvSetting)
        currentFragment(main).requireView().findViewById<View>(R.id.itemFeedback).performClick()
        // A condition that is already true still lets the navigation started by the click settle
        // before currentFragment is read and cast.
        idleUntil { true }
        return currentFragment(main) as FeedbackFragment
    }

    @Test
    fun feedbackWithoutTextIsRefused() {
        val page = openFeedback()
        // Text made only of spaces must be refused just like no text: the page shows a toast and
        // the server stores no feedback.
        page.requireView().findViewById<EditText>(R.id.etContent).setText("   ")
        page.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        idleUntil { true }
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertTrue(server.state.feedbacks.isEmpty())
    }

    @Test
    fun feedbackWithTwoPicturesUploadsThemAndIsSent() {
        val page = openFeedback()
        page.requireView().findViewById<EditText>(R.id.etContent).setText("聊天页偶尔卡顿")
        // the add cell opens the gallery; the user picks two pictures there
        val grid = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The grid is never laid out by a real window, so it is measured and laid out by hand at
        // 1080x600; without this, getChildAt(0) would return null.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 600)
        // Clicking the image of the first cell opens the gallery, and that is what makes the
        // selector's static listener ready for the onResult call below.
        grid.getChildAt(0).findViewById<View>(R.id.ivImage).performClick()
        val picked = (1..2).map { n ->
            val file = File(RuntimeEnvironment.getApplication().filesDir, "pic$n.png").apply { writeBytes(ByteArray(64) { n.toByte() }) }
            LocalMedia().apply { path = file.path; realPath = file.path; mimeType = "image/png" }
        }
        // Calls the selector's result listener directly, as if the user had picked both files in
        // the gallery.
        PictureSelectionConfig.listener.onResult(picked.toMutableList())

        page.requireView().findViewById<View>(R.id.btnSubmit).performClick()
        idleUntil { server.state.feedbacks.isNotEmpty() }
        val sent = server.state.feedbacks.single()
        assertEquals("聊天页偶尔卡顿", sent.content)
        assertEquals(2, sent.images.size)
        // Each image is a URL under server.url, and stripping that prefix gives the key the upload
        // was stored under, so both pictures must really have been uploaded.
        sent.images.forEach { assertTrue(server.uploadedObject(it.removePrefix(server.url)) != null) }
        idleUntil { ShadowToast.getTextOfLatestToast() == "感谢你的反馈" }
        // Runs 400 ms of delayed work on the main looper so the page can close after its thank-you
        // toast; the settings page must then be on top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertTrue(currentFragment(main) is SettingFragment)
        assertEquals("感谢你的反馈", ShadowToast.getTextOfLatestToast())
    }
}
