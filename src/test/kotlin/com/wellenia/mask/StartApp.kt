/*
 * Runs one full start of the app under Robolectric with native graphics, so views really draw into
 * bitmaps. The test builds SplashActivity. If a dialog is showing, it prints and draws that
 * dialog, taps agree and waits for the splash to finish. It then looks for the started intent on
 * the activity first and then on the application, builds that activity and idles the main looper
 * repeatedly. show prints every visible text that the recursive texts walk finds and writes a PNG
 * of the given root view.
 */
package com.wellenia.mask

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.wellenia.mask.ui.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README): starts the backend stand-in, launches SplashActivity under
 * Robolectric, agrees to the policy dialog as a first-time user does, then prints the texts of the
 * screen it reaches and saves a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTestBase() {

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // getLatestDialog is null when no dialog was ever shown, as for a user who agreed earlier,
        // so the branch is skipped and screen stays the splash unless an intent follows.
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        var screen: Activity = splash
        if (dialog != null && dialog.isShowing) {
            show("policy dialog", dialog.window!!.decorView, "start-policy.png")
            dialog.findViewById<View>(R.id.tvAgree).performClick()
            // Waiting for isFinishing makes sure the splash has acted on the agree click before
            // its started intent is read below.
            idleUntil { splash.isFinishing }
        }
        // The start may be recorded on the activity's shadow or on the application's shadow,
        // depending on which context started it. Each nextStartedActivity call also removes the
        // intent it returns.
        val next = shadowOf(splash).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (next != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<Activity>
            // The class is loaded from the intent's component name, so whichever screen the splash
            // chose is built with that same intent and its extras.
            screen = Robolectric.buildActivity(cls, next).setup().get()
            // let the screen's first requests come back
            repeat(50) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
        // If no activity was started, screen is still the splash, and that is what gets printed
        // and saved.
        show(screen.javaClass.simpleName, screen.window.decorView, "start-screen.png")
    }

    private fun show(title: String, root: View, png: String) {
        println("=== $title ===")
        texts(root).forEach { println(it) }
        // A view that was never laid out reports 0 by 0, and createBitmap rejects that size, so
        // 480 by 800 is used for the missing side: a root measured 360 wide and 0 high becomes 360
        // by 800.
        val width = root.width.takeIf { it > 0 } ?: 480
        val height = root.height.takeIf { it > 0 } ?: 800
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target", png)
        // The target directory is relative to the working directory, and mkdirs does nothing when
        // it already exists.
        file.parentFile!!.mkdirs()
        // use closes the stream even if compress throws; the quality of 100 has no effect on the
        // lossless PNG format.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.absolutePath}")
    }

    /**
     * The walk is depth-first in child order. A hidden or gone group drops its whole subtree, and
     * blank texts are skipped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Buttons and edit fields are TextView subclasses, so their labels and typed text are
        // collected too.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
