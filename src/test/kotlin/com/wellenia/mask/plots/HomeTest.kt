/*
 * Tests for the home screen: the recruit square's gender filter, refresh, daily sign-in, and the
 * shortcut entries that navigate to other screens. Recruits are published on the server before
 * login and the adapter's data is polled after each action. The shortcut test clicks each entry,
 * waits for the nav controller's destination, then pops back to MainFragment before trying the
 * next.
 */
package com.wellenia.mask.plots

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.main.HomeFragment
import com.wellenia.mask.ui.plot.PlotMainFragment
import com.wellenia.mask.ui.recruit.adapter.RecruitAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTestBase() {

    @Test
    fun squareFiltersByGenderRefreshesSignsInAndOpensPublish() {
        val she = server.addMember("13800000002", "abc12345", 2, "她")
        val he = server.addMember("13800000003", "abc12345", 1, "他")
        server.publishRecruitAs(she.id, "长安夜雨", "侠女")   // a male role is free
        server.publishRecruitAs(he.id, "都市晚风", "程序员")  // a female role is free

        val main = loginAndOpenMain()
        val mainFragment = currentFragment(main) as MainFragment
        val home = mainFragment.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val adapter = home.binding.recyclerView.adapter as RecruitAdapter
        // Both recruits published before login are listed.
        idleUntil { adapter.data.size == 2 }

        // 筛选: 男生
        home.binding.tvScreen.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val genders = dialog.findViewById<RecyclerView>(R.id.recyclerViewGender)
        // The dialog's list is laid out by hand so that row 0, the male option, has a view holder.
        genders.measure(0, 0); genders.layout(0, 0, 1000, 1000)
        genders.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.findViewById<TextView>(R.id.btnConfirm).performClick()
        // Only her recruit, which has a male role free, passes the filter.
        idleUntil { adapter.data.size == 1 }
        assertEquals("长安夜雨", adapter.data[0].title)
        // The filter button shows the chosen option's label.
        assertEquals("男生", home.binding.tvScreen.text.toString())

        // a new recruit appears on refresh
        server.publishRecruitAs(he.id, "毕业那年", "学长")
        // The new recruit is published after the first load, so only a refresh can show it.
        home.onRefresh(home.binding.smartRefreshLayout)
        idleUntil { adapter.data.size == 2 }

        // 签到
        home.binding.tvSignIn.performClick()
        // Only the start of the toast is fixed; the rest of its text may vary.
        idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("签到成功") == true }
        // the label follows the member info, which the next refresh loads
        home.onRefresh(home.binding.smartRefreshLayout)
        idleUntil { home.binding.tvSignIn.text.toString() == "已签到" }

        // shortcut: 发布招募
        home.binding.btnPublish.performClick()
        idleUntil { currentFragment(main) is PlotMainFragment }
    }

    @Test
    fun shortcutsOpenTheirScreens() {
        val main = loginAndOpenMain()
        val home = (currentFragment(main) as MainFragment).childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // The app's nav controller is found through its host view in the main activity.
        val nav = androidx.navigation.Navigation.findNavController(main, R.id.fragment_main)
        listOf(
            home.binding.tvOnlineMember to R.id.onlineMemberFragment,
            home.binding.tvGame to R.id.gameMainFragment,
            home.binding.tvKinGroup to R.id.kinGroupFragment,
            home.binding.tvCoupleWall to R.id.coupleRankingMainFragment,
        ).forEach { (entry, destination) ->
            entry.performClick()
            idleUntil { nav.currentDestination?.id == destination }
            // Popping back returns to MainFragment, so each entry is clicked from the home screen.
            nav.popBackStack()
            idleUntil { currentFragment(main) is MainFragment }
        }
    }
}
