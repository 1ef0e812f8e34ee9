/*
 * Tests the centres reached from the Mine tab. The dress-up centre lists the backend's head
 * dresses and reloads them on a pull. The level centre's tasks either sign in or open another
 * screen. The welfare centre signs in and then starts RechargeCenterActivity. Level tasks are
 * found by title text, so the tests do not depend on the order of the list.
 */
package com.wellenia.mask.mine

import android.os.Looper
import android.widget.TextView
import com.calrolix.library.utils.SPUtils
import com.wellenia.mask.R
import com.wellenia.mask.server.HeadDress
import com.wellenia.mask.ui.mine.DressUpCenterFragment
import com.wellenia.mask.ui.mine.LevelCenterFragment
import com.wellenia.mask.ui.mine.RechargeCenterActivity
import com.wellenia.mask.ui.mine.WelfareCenterFragment
import com.wellenia.mask.ui.plot.PlotMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CentresTest : MineTestBase() {

    @Test
    fun dressUpCentreListsTheHeadDresses() {
        val mine = openMine()
        val dressUp = open<DressUpCenterFragment> { mine.binding.tvDressUpCenter.performClick() }
        // The first row shows "星环".
        assertEquals("星环", row(dressUp.binding.recyclerView).findViewById<TextView>(R.id.tvName).text.toString())
        // The adapter holds exactly as many items as the backend list.
        assertEquals(server.state.headDresses.size, dressUp.binding.recyclerView.adapter!!.itemCount)
        // a pull reloads the list
        server.state.headDresses.add(HeadDress(3, 1, "羽冠", "static/head1.png", null))
        dressUp.binding.smartRefreshLayout.autoRefresh()
        // Idles a full second so autoRefresh can trigger its load before the test waits on the
        // item count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil { dressUp.binding.recyclerView.adapter!!.itemCount == server.state.headDresses.size }
    }

    /**
     * Binds each adapter position through row() and returns the first view whose title matches.
     * first throws NoSuchElementException if no task has that title.
     */
    private fun task(level: LevelCenterFragment, title: String): android.view.View {
        row(level.binding.recyclerView)
        val list = level.binding.recyclerView
        return (0 until list.adapter!!.itemCount).map { row(list, it) }
            .first { it.findViewById<TextView>(com.calrolix.library.R.id.tvTitle).text.toString() == title }
    }

    @Test
    fun levelCentreSignsInFromItsTask() {
        val mine = openMine()
        val level = open<LevelCenterFragment> { mine.binding.tvLevelCenter.performClick() }
        // "Lv.1" shows the level data has loaded before any task is tapped.
        idleUntil { level.binding.tvLevel.text.toString() == "Lv.1" }
        task(level, "每日签到").findViewById<TextView>(R.id.tvComplete).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("签到成功") == true }
        // The task's button changes to "已完成" after signing in.
        idleUntil { task(level, "每日签到").findViewById<TextView>(R.id.tvComplete).text.toString() == "已完成" }
        // After the single sign-in, the experience shown equals the backend's signInExp.
        assertEquals(server.state.signInExp.toString(), level.binding.tvCurrentExp.text.toString())
    }

    @Test
    fun levelCentreTaskOpensItsTarget() {
        val mine = openMine()
        val level = open<LevelCenterFragment> { mine.binding.tvLevelCenter.performClick() }
        // The "发布招募" task's button opens PlotMainFragment.
        open<PlotMainFragment> { task(level, "发布招募").findViewById<TextView>(R.id.tvComplete).performClick() }
    }

    @Test
    fun welfareCentreSignsInAndShowsTheRechargeCentre() {
        val mine = openMine()
        val welfare = open<WelfareCenterFragment> { mine.binding.tvWelfareCenter.performClick() }
        welfare.binding.itemSignIn.performClick()
        // The sign-in result ends up in SPUtils under "rechargeTipMessage" rather than in a toast,
        // for the recharge centre to use.
        idleUntil { SPUtils.getString("rechargeTipMessage")?.startsWith("签到成功") == true }
        assertTrue(me.lastSignInDay != null)
        // Either the application or the main activity may have started the recharge centre, so
        // both are checked.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(main).nextStartedActivity
        assertEquals(RechargeCenterActivity::class.java.name, started!!.component!!.className)
    }
}
