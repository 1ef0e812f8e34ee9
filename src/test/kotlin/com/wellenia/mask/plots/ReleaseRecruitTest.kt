/*
 * Covers releasing a recruit for a plot. openRelease logs in, goes from home to the plot list,
 * recreates the activity, opens the first plot, and presses the crew button twice. With only the
 * female role picked, it must be refused. With both roles picked, it goes on to the release page.
 * The tests then choose which role the logged-in member plays; that member logs in with the
 * default gender 1, and picking the female role is refused. A separate test opens the second plot
 * and checks the VIP dialog instead of a navigation.
 */
package com.wellenia.mask.plots

import android.widget.TextView
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.plot.PlotDetailFragment
import com.wellenia.mask.ui.plot.PlotListFragment
import com.wellenia.mask.ui.plot.PlotMainFragment
import com.wellenia.mask.ui.recruit.RecruitDetailFragment
import com.wellenia.mask.ui.recruit.ReleaseRecruitFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReleaseRecruitTest : AppTestBase() {

    private lateinit var main: MainActivity

    /** Home -> 发布招募 -> 长安夜雨 (书生 male, 侠女 female): picks both roles and goes on. */
    private fun openRelease(): ReleaseRecruitFragment {
        main = loginAndOpenMain()
        openHome(main).binding.btnPublish.performClick()
        idleUntil { currentFragment(main) is PlotMainFragment }
        // a rotation rebuilds the plot lists, each for its own type
        main = mainController.recreate().get()
        idleUntil { currentFragment(main) is PlotMainFragment }
        // Only the resumed list is on show, so the wait and the lookup below skip the other lists
        // built for other types.
        idleUntil { (currentFragment(main) as PlotMainFragment).childFragmentManager.fragments.any { it is PlotListFragment && it.isResumed } }
        val list = (currentFragment(main) as PlotMainFragment).childFragmentManager.fragments.filterIsInstance<PlotListFragment>().first { it.isResumed }
        idleUntil { list.binding.recyclerView.adapter!!.itemCount > 0 }
        // Row 0 is the first plot of the list on show; its title must load before its roles are
        // clicked.
        list.binding.recyclerView.row(0).performClick()
        idleUntil { currentFragment(main) is PlotDetailFragment }
        val detail = currentFragment(main) as PlotDetailFragment
        idleUntil { detail.binding.tvTitle.text.toString() == "长安夜雨" }

        // only the female role: the gender rule refuses
        detail.binding.recyclerView.row(1).performClick()
        // The refusal is a toast shown at once, so no wait is needed and the detail stays on
        // screen.
        detail.binding.btnCreateCrew.performClick()
        assertEquals("请至少选择一个男性角色", ShadowToast.getTextOfLatestToast())

        // Row 0 adds the male role, so the picks are female first and male second, the order the
        // release page's rows follow in both tests.
        detail.binding.recyclerView.row(0).performClick()
        waitTapGuard()
        detail.binding.btnCreateCrew.performClick()
        idleUntil { currentFragment(main) is ReleaseRecruitFragment }
        return currentFragment(main) as ReleaseRecruitFragment
    }

    @Test
    fun releaseARecruitAndOpenIt() {
        val release = openRelease()
        release.binding.recyclerView.row(1).findViewById<TextView>(R.id.btnPlayRole).performClick()   // 书生 (picked second)
        idleUntil { release.binding.btnReleaseRecruit.isEnabled }
        // Clicked only once enabled; the confirmation dialog it opens is answered directly.
        release.binding.btnReleaseRecruit.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnConfirm).performClick()

        idleUntil { currentFragment(main) is RecruitDetailFragment }
        val detail = currentFragment(main) as RecruitDetailFragment
        idleUntil { detail.binding.tvTitle.text.toString() == "长安夜雨" }
        val me = server.memberByMobile("13800000001")!!
        // single throws unless exactly one recruit belongs to the logged-in member; its 书生 slot
        // must hold that member, and the detail must show the same recruit.
        val recruit = server.state.recruits.values.single { it.memberId == me.id }
        assertEquals(me.id, recruit.slots.single { it.role.name == "书生" }.memberId)
        assertEquals(recruit.id, detail.recruitBean.id)

        // back lands on the release page once, without a second detail or toast, and back again leaves it
        val toasts = ShadowToast.shownToastCount()
        main.onBackPressed()
        // A condition that is already true makes idleUntil idle the looper exactly once, letting
        // the back navigation finish.
        idleUntil { true }
        assertTrue(currentFragment(main) is ReleaseRecruitFragment)
        assertEquals(toasts, ShadowToast.shownToastCount())
        // The second back leaves the release page for the plot detail it came from.
        main.onBackPressed()
        idleUntil { currentFragment(main) is PlotDetailFragment }
    }

    @Test
    fun playingARoleOfTheOtherGenderIsRefused() {
        val release = openRelease()
        release.binding.recyclerView.row(0).findViewById<TextView>(R.id.btnPlayRole).performClick()   // 侠女 (picked first)
        idleUntil { release.binding.btnReleaseRecruit.isEnabled }
        release.binding.btnReleaseRecruit.performClick()
        // Refused with a toast at once, and no recruit reaches the server.
        assertEquals("您的性别和角色性别不符，请重新选择", ShadowToast.getTextOfLatestToast())
        assertTrue(server.state.recruits.isEmpty())
    }

    @Test
    fun aVipPlotAsksANonVipToOpenVip() {
        main = loginAndOpenMain()
        openHome(main).binding.btnPublish.performClick()
        idleUntil { currentFragment(main) is PlotMainFragment }
        // a rotation rebuilds the plot lists, each for its own type
        main = mainController.recreate().get()
        idleUntil { currentFragment(main) is PlotMainFragment }
        idleUntil { (currentFragment(main) as PlotMainFragment).childFragmentManager.fragments.any { it is PlotListFragment && it.isResumed } }
        val list = (currentFragment(main) as PlotMainFragment).childFragmentManager.fragments.filterIsInstance<PlotListFragment>().first { it.isResumed }
        // More than one row is needed, since row 1 is the plot opened below.
        idleUntil { list.binding.recyclerView.adapter!!.itemCount > 1 }
        list.binding.recyclerView.row(1).performClick()
        idleUntil { currentFragment(main) is PlotDetailFragment }
        val detail = currentFragment(main) as PlotDetailFragment
        idleUntil { detail.binding.tvTitle.text.toString() == "宫墙深深" }
        detail.binding.recyclerView.row(0).performClick()   // 皇帝
        detail.binding.btnCreateCrew.performClick()
        // The member is not VIP, so a dialog with this text appears and the screen stays on the
        // detail.
        assertEquals("该剧本开通VIP可用", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text.toString())
        assertTrue(currentFragment(main) is PlotDetailFragment)
    }
}
