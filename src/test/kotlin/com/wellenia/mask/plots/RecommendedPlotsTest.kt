/*
 * Checks the plot browsing screen opened from the home tab's publish button. One test collects a
 * plot on the featured page and then sees it on the collected page. The other checks that the
 * custom button asks a non-VIP member to open VIP. openPlotMain sets main and waits for the
 * member's info before the button is tapped. page switches the ViewPager and returns the adapter
 * of the list fragment at that index.
 */
package com.wellenia.mask.plots

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.api.Api
import com.wellenia.mask.repository.GlobalRepository
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.main.HomeFragment
import com.wellenia.mask.ui.plot.PlotListFragment
import com.wellenia.mask.ui.plot.PlotMainFragment
import com.wellenia.mask.ui.plot.adapter.PlotAdapter
import com.wellenia.mask.ui.mine.VipCenterActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RecommendedPlotsTest : AppTestBase() {

    private lateinit var main: MainActivity

    private fun openPlotMain(): PlotMainFragment {
        main = loginAndOpenMain()
        val home = (currentFragment(main) as MainFragment).childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // pull to refresh loads the member's info
        home.onRefresh(home.binding.smartRefreshLayout)
        idleUntil { GlobalContext.get().get<GlobalRepository>().userBean.value != null }
        home.binding.btnPublish.performClick()
        idleUntil { currentFragment(main) is PlotMainFragment }
        return currentFragment(main) as PlotMainFragment
    }

    private fun page(plotMain: PlotMainFragment, index: Int): PlotAdapter {
        // Setting currentItem creates the page, and waiting for more than index child fragments
        // avoids indexing past the list.
        plotMain.binding.viewPager.currentItem = index
        idleUntil { plotMain.childFragmentManager.fragments.size > index }
        // Indexing the filtered fragments by page index relies on the list fragments being added
        // in page order.
        val list = plotMain.childFragmentManager.fragments.filterIsInstance<PlotListFragment>()[index]
        return list.binding.recyclerView.adapter as PlotAdapter
    }

    @Test
    fun browseAndCollectAPlot() {
        val plotMain = openPlotMain()
        val featured = page(plotMain, 0)
        idleUntil { featured.data.isNotEmpty() }
        val first = featured.data[0]

        val rv = plotMain.childFragmentManager.fragments.filterIsInstance<PlotListFragment>()[0].binding.recyclerView
        // The list is laid out by hand so that row 0's view holder exists.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.ivCollection).performClick()
        val me = server.memberByMobile("13800000001")!!
        // The adapter's item changes to isCollect == 1 once the backend call returns.
        idleUntil { featured.data[0].isCollect == 1 }
        // The backend records me in that plot's collectedBy.
        assertTrue(me.id in server.state.plots[first.id]!!.collectedBy)

        // Page 2 is the collected list, and it must hold exactly the plot just collected.
        val collected = page(plotMain, 2)
        idleUntil { collected.data.isNotEmpty() }
        assertEquals(listOf(first.title), collected.data.map { it.title })
    }

    @Test
    fun customButtonAsksANonVipToOpenVip() {
        val plotMain = openPlotMain()
        // the config the entrance screen loads before login
        val repo = GlobalContext.get().get<GlobalRepository>()
        repo.appConfigBean.value = runBlocking { GlobalContext.get().get<Api>().getAppConfig() }.result

        plotMain.binding.ivActionBarCustom.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The title view's id comes from the library module's R, not the app's.
        assertEquals("开通会员，可自定义剧情", dialog.findViewById<TextView>(com.calrolix.library.R.id.tvTitle).text.toString())
        dialog.findViewById<TextView>(R.id.btnConfirm).performClick()
        // The start may be recorded on the application or on the activity, so either is read.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(main).nextStartedActivity
        assertEquals(VipCenterActivity::class.java.name, started.component!!.className)
        // Opening VIP leaves the plot screen in place underneath.
        assertTrue(currentFragment(main) is PlotMainFragment)
    }
}
