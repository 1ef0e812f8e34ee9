/*
 * A newcomer's quick recruit: posting the "interestingPlot" message on LiveBus opens the
 * quick-recruit screen, which lists the plots for newcomers; choosing the first one and releasing
 * it publishes a recruit and returns to MainFragment.
 */
package com.wellenia.mask.plots

import com.wellenia.mask.AppTestBase
import com.wellenia.mask.event.LiveBus
import com.wellenia.mask.ui.plot.InterestingPlotFragment
import com.wellenia.mask.ui.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.wellenia.mask.event.Message

@RunWith(RobolectricTestRunner::class)
class InterestingPlotTest : AppTestBase() {

    @Test
    fun aNewcomerPublishesAQuickRecruit() {
        val main = loginAndOpenMain()
        // what the personal-data screen posts when a new member leaves it
        LiveBus.instance.with(Message::class.java).value = Message(0, "interestingPlot")
        // The message alone drives navigation; the screen opens without any click.
        idleUntil { currentFragment(main) is InterestingPlotFragment }
        val quick = currentFragment(main) as InterestingPlotFragment
        idleUntil { quick.binding.recyclerView.adapter!!.itemCount == 3 }   // the plots for newcomers
        // Row 0 is selected before releasing, and its plot must be the one the server records.
        quick.binding.recyclerView.row(0).performClick()
        quick.binding.btnRelease.performClick()
        idleUntil { currentFragment(main) is MainFragment }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        val me = server.memberByMobile("13800000001")!!
        // single() also asserts that the member has exactly one recruit.
        assertEquals("长安夜雨", server.state.recruits.values.single { it.memberId == me.id }.plot.title)
    }
}
