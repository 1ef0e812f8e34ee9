/*
 * Exercises the plot community tab against the local BackendServer. Content is put on the server
 * first: a member publishes through server.callAs or a comment is added directly. Then the
 * logged-in member browses, likes, publishes, replies and deletes through the UI. openCommunity
 * logs in and switches to the community tab. community() finds the tab again in the current main,
 * and tests call it again after a recreate. Results are checked both in the views and in
 * server.state.
 */
package com.wellenia.mask.plots

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.main.PlotCommunityFragment
import com.wellenia.mask.ui.plot.ContributePlotCommentFragment
import com.wellenia.mask.ui.plot.ContributePlotDetailFragment
import com.wellenia.mask.ui.plot.ContributePlotIndexFragment
import com.wellenia.mask.ui.plot.ReleaseContributeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContributedPlotsTest : AppTestBase() {

    /**
     * Replaced after a recreate, so currentFragment and community() always read the live activity.
     */
    private lateinit var main: MainActivity

    /**
     * Sets main as a side effect, so every test calls it before community() or
     * currentFragment(main).
     */
    private fun openCommunity(): PlotCommunityFragment {
        main = loginAndOpenMain()
        (currentFragment(main) as MainFragment).binding.tvTabCommunity.performClick()
        return community()
    }

    /** The community tab of [main], once its pages are there. */
    private fun community(): PlotCommunityFragment {
        // first() throws if the main screen holds no community fragment; the wait that follows
        // covers only its pages.
        val community = (currentFragment(main) as MainFragment).childFragmentManager.fragments.filterIsInstance<PlotCommunityFragment>().first()
        idleUntil { community.childFragmentManager.fragments.any { it is ContributePlotIndexFragment } }
        return community
    }

    @Test
    fun browseLikeAndOpenAContributedPlot() {
        val she = server.addMember("13800000002", "abc12345", 2, "她")
        // Set before her post and before login, so the colour is already on the server when the
        // tab loads the list.
        she.nicknameColor = "#FF3366"
        server.callAs(she.id, "POST", "mmSquare/publish", """{"title":"雨夜来信","content":"窗外的雨一直下。"}""")
        openCommunity()
        // a rotation rebuilds the pages: the newest keeps its filter
        main = mainController.recreate().get()
        val community = community()
        val newest = community.childFragmentManager.fragments.filterIsInstance<ContributePlotIndexFragment>().first()
        // Her post is the only one, so exactly one row is expected; after the rotation the newest
        // list must still show its filter control.
        idleUntil { newest.binding.recyclerView.adapter!!.itemCount == 1 }
        assertTrue(newest.binding.tvScreen.isVisible)
        // her name shows in the colour she chose
        assertEquals(Color.parseColor("#FF3366"), newest.binding.recyclerView.row(0).findViewById<TextView>(R.id.tvNickname).currentTextColor)

        // The like is checked on the server: the logged-in member's id must appear in the likes of
        // the single square.
        newest.binding.recyclerView.row(0).findViewById<TextView>(R.id.tvPraise).performClick()
        val me = server.memberByMobile("13800000001")!!
        idleUntil { me.id in server.state.squares.values.single().likes }

        // The second index fragment exists only after the pager moves, so the wait is on the count
        // reaching 2, and index 1 in creation order is the second page's list.
        community.binding.viewPager.currentItem = 1
        idleUntil { community.childFragmentManager.fragments.filterIsInstance<ContributePlotIndexFragment>().size == 2 }
        val random = community.childFragmentManager.fragments.filterIsInstance<ContributePlotIndexFragment>()[1]
        idleUntil { random.binding.recyclerView.adapter!!.itemCount == 1 }

        // Opening the post from the second list must show the detail with the title wrapped in 《》
        // and the full content.
        random.binding.recyclerView.row(0).performClick()
        idleUntil { currentFragment(main) is ContributePlotDetailFragment }
        val detail = currentFragment(main) as ContributePlotDetailFragment
        idleUntil { detail.binding.tvTitle.text.toString() == "《雨夜来信》" }
        assertEquals("窗外的雨一直下。", detail.binding.tvContent.text.toString())
    }

    /**
     * A toast confirms the publish, and the server must then hold a square with both the entered
     * title and content.
     */
    @Test
    fun publishAContributedPlot() {
        val community = openCommunity()
        community.binding.btnPublish.performClick()
        idleUntil { currentFragment(main) is ReleaseContributeFragment }
        val release = currentFragment(main) as ReleaseContributeFragment
        release.binding.etTitle.setText("山中来客")
        release.binding.etContent.setText("山里来了一位陌生人。")
        release.binding.btnActionBarPublish.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "发布成功" }
        assertTrue(server.state.squares.values.any { it.title == "山中来客" && it.content == "山里来了一位陌生人。" })
    }

    // a phone-sized screen: the replies screen stacks its header above the list
    @Config(qualifiers = "w360dp-h760dp")
    @Test
    fun aCommentsRepliesAreAnsweredAndDeleted() {
        // She publishes and comments before login, so the detail loads with exactly one comment,
        // and that comment's id is what the reply must get as parentId.
        val she = server.addMember("13800000002", "abc12345", 2, "她")
        server.callAs(she.id, "POST", "mmSquare/publish", """{"title":"雨夜来信","content":"窗外的雨一直下。"}""")
        val comment = server.addComment(she.id, 2, server.state.squares.values.single().id, null, "写得真好")
        val community = openCommunity()
        val newest = community.childFragmentManager.fragments.filterIsInstance<ContributePlotIndexFragment>().first()
        idleUntil { newest.binding.recyclerView.adapter!!.itemCount == 1 }
        newest.binding.recyclerView.row(0).performClick()
        idleUntil { currentFragment(main) is ContributePlotDetailFragment }
        val detail = currentFragment(main) as ContributePlotDetailFragment
        idleUntil { detail.binding.recyclerViewComment.adapter!!.itemCount == 1 }
        detail.binding.recyclerViewComment.row(0).performClick()
        idleUntil { currentFragment(main) is ContributePlotCommentFragment }
        val replies = currentFragment(main) as ContributePlotCommentFragment
        assertEquals("写得真好", replies.binding.tvComment.text.toString())

        replies.binding.tvReleaseComment.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etComment).setText("谢谢")
        // Only the replies list is waited on; then the single comment on the server with this text
        // must point to the tapped comment as its parent.
        dialog.findViewById<View>(R.id.tvSend).performClick()
        val list = replies.binding.recyclerViewReply
        idleUntil { list.adapter!!.itemCount == 1 }
        val reply = server.state.comments.values.single { it.content == "谢谢" }
        assertEquals(comment.id, reply.parentId)

        // my own reply may be deleted
        list.row(0).findViewById<View>(R.id.tvDeleteOrReport).performClick()
        // Deleting asks for confirmation; the server marks the reply deleted and the list then
        // drops to zero rows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { reply.deleted }
        idleUntil { list.adapter!!.itemCount == 0 }
    }
}
