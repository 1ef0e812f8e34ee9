/*
 * Tests for the personal index, whose pager shows the member's own published plots on page 0 and
 * whispers on page 1. openPersonalIndex seeds one of each in the server state before the Mine tab
 * loads, then opens the index from the Mine tab. Each test finds the page fragment among the
 * index's children, checks its first row, and either deletes it through the confirm dialog or
 * opens its detail screen. Deletion is awaited twice: the server's flag first, then the emptied
 * list.
 */
package com.wellenia.mask.mine

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.wellenia.mask.R
import com.wellenia.mask.server.Square
import com.wellenia.mask.server.Whisper
import com.wellenia.mask.ui.plot.ContributePlotDetailFragment
import com.wellenia.mask.ui.whisper.WhisperDetailFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import com.wellenia.mask.ui.mine.MyPublishedPlotFragment
import com.wellenia.mask.ui.mine.MyPublishedWhisperFragment
import com.wellenia.mask.ui.mine.PersonalIndexFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PersonalIndexTest : MineTestBase() {

    /** Logs in with one plot and one whisper of the member's own, and opens the personal index. */
    private fun openPersonalIndex(): PersonalIndexFragment {
        val mine = openMine {
            // The id from nextId is used both as the map key and as the item's id, so the two
            // always match.
            server.state.nextId().let { server.state.squares[it] = Square(it, me.id, "我的剧情", "剧情内容") }
            server.state.nextId().let { server.state.whispers[it] = Whisper(it, me.id, "我的悄悄话") }
        }
        return open { mine.binding.tvPersonalIndex.performClick() }
    }

    /**
     * Returns the first child fragment of type T, which is how the pager's pages are found.
     */
    private inline fun <reified T : Fragment> page(index: PersonalIndexFragment): T =
        index.childFragmentManager.fragments.filterIsInstance<T>().first()

    /** Clicks the "悄悄话" tab title. */
    private fun whispersTab(index: PersonalIndexFragment): MyPublishedWhisperFragment {
        ((index.binding.magicIndicator.navigator as CommonNavigator).getPagerTitleView(1) as View).performClick()
        // Clicking title 1 must move the pager to page 1, the whispers page.
        assertEquals(1, index.binding.viewPager.currentItem)
        return page(index)
    }

    @Test
    fun myPlotsAreListedAndOpened() {
        val index = openPersonalIndex()
        val plots = page<MyPublishedPlotFragment>(index)
        // The list shows the plot title wrapped in 《》.
        assertEquals("《我的剧情》", row(plots.binding.recyclerView).findViewById<TextView>(R.id.tvTitle).text.toString())
        open<ContributePlotDetailFragment> { row(plots.binding.recyclerView).performClick() }
    }

    @Test
    fun myPlotIsDeleted() {
        val index = openPersonalIndex()
        val plots = page<MyPublishedPlotFragment>(index)
        row(plots.binding.recyclerView).findViewById<TextView>(R.id.tvDelete).performClick()
        // The delete tap only asks first; the confirm button sends the request.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnConfirm).performClick()
        // single() also asserts that there is still exactly one plot, now marked deleted rather
        // than removed.
        idleUntil { server.state.squares.values.single().deleted }
        // The row disappears only after the server has answered.
        idleUntil { plots.binding.recyclerView.adapter!!.itemCount == 0 }
    }

    @Test
    fun myWhispersAreListedAndDeleted() {
        val index = openPersonalIndex()
        val whispers = whispersTab(index)
        // A whisper row shows its content as seeded.
        assertEquals("我的悄悄话", row(whispers.binding.recyclerView).findViewById<TextView>(R.id.tvContent).text.toString())
        row(whispers.binding.recyclerView).findViewById<TextView>(R.id.tvDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnConfirm).performClick()
        idleUntil { server.state.whispers.values.single().deleted }
        idleUntil { whispers.binding.recyclerView.adapter!!.itemCount == 0 }
    }

    @Test
    fun myWhisperOpensItsDetail() {
        val index = openPersonalIndex()
        val whispers = whispersTab(index)
        // Tapping the whisper row opens its detail screen.
        open<WhisperDetailFragment> { row(whispers.binding.recyclerView).performClick() }
    }
}
