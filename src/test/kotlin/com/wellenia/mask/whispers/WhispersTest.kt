/*
 * Walks the whisper screens against the test server: the square list, writing a whisper, a
 * whisper's detail, and the replies under a comment. openSquare logs in, adds a second member and
 * any whispers straight into server.state before the square opens, so its first load already
 * returns them; it also sets the me and other fields that every assertion uses. openReplies builds
 * on it by adding a comment and a reply from the other member to my own whisper. row waits for a
 * bound view holder and is used for every list, and likes and deletions are checked both on the
 * server records and in the shown text.
 */
package com.wellenia.mask.whispers

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.server.Member
import com.wellenia.mask.server.Whisper
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.chat.P2PChatFragment
import com.wellenia.mask.ui.message.ApplyForChatFragment
import com.wellenia.mask.ui.whisper.WhisperCommentFragment
import com.wellenia.mask.ui.whisper.WhisperDetailFragment
import com.wellenia.mask.ui.whisper.WhisperIndexFragment
import com.wellenia.mask.ui.whisper.WhisperReleaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// a phone-sized screen: the replies screen stacks its header above the list
@Config(qualifiers = "w360dp-h760dp")
@RunWith(RobolectricTestRunner::class)
class WhispersTest : AppTestBase() {

    /**
     * These are set by openSquare, which every test calls first, so they are initialised before
     * any use.
     */
    private lateinit var main: MainActivity
    private lateinit var me: Member
    private lateinit var other: Member

    /** Logs in (another member wrote [text], I wrote [mine]) and opens the whisper square from the Mine tab. */
    private fun openSquare(text: String? = "今晚的月亮很圆", mine: String? = null): WhisperIndexFragment {
        main = loginAndOpenMain()
        me = server.memberByMobile("13800000001")!!
        other = server.addMember("13800000002", "abc12345", 2, "月下")
        // Passing null as text leaves the square empty, which the publishing tests rely on to find
        // their own whisper in row 0.
        if (text != null) whisper(other, text)
        if (mine != null) whisper(me, mine)
        return fromMine(main, R.id.tvWhisper)
    }

    private fun whisper(author: Member, text: String): Whisper =
        Whisper(server.state.nextId(), author.id, text).also { server.state.whispers[it.id] = it }

    private fun row(list: RecyclerView, position: Int = 0): View {
        // A holder exists for a position only after the list has bound it, so this polls; the !!
        // below cannot fail once the wait has ended.
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun theSquareListsWhispersTakesALikeAndAppliesForChat() {
        val square = openSquare()
        val list = square.binding.recyclerView
        assertEquals("今晚的月亮很圆", text(row(list), R.id.tvContent))
        assertEquals("月下", text(row(list), R.id.tvNickname))

        row(list).findViewById<View>(R.id.tvPraise).performClick()
        idleUntil { text(row(list), R.id.tvPraise) == "1" }
        // The like is stored on the server as my id in the whisper's likes, and the row's count
        // becomes 1.
        assertTrue(me.id in server.state.whispers.values.single().likes)

        // not a friend, no VIP: the chat button asks for a chat
        row(list).findViewById<View>(R.id.tvChat).performClick()
        idleUntil { currentFragment(main) is ApplyForChatFragment }
    }

    @Test
    fun publishingAWhisperSendsItsText() {
        val square = openSquare(text = null)
        square.binding.tvRelease.performClick()
        idleUntil { currentFragment(main) is WhisperReleaseFragment }
        val release = currentFragment(main) as WhisperReleaseFragment
        release.binding.etContent.setText("第一条悄悄话")
        release.binding.tvRelease.performClick()
        // Waits on the server first, then checks the text and author of the single stored whisper.
        idleUntil { server.state.whispers.isNotEmpty() }
        val w = server.state.whispers.values.single()
        assertEquals("第一条悄悄话", w.content)
        assertEquals(me.id, w.memberId)
        idleUntil { ShadowToast.getTextOfLatestToast() == "发布成功" }
        // Advances the main looper by 300 ms so work posted with a delay after the toast can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // it closes after the toast and the square shows the new whisper
        idleUntil { currentFragment(main) is WhisperIndexFragment }
        val list = square.binding.recyclerView
        assertEquals("第一条悄悄话", text(row(list), R.id.tvContent))
        // a like there counts once
        val before = text(row(list), R.id.tvPraise)
        row(list).findViewById<View>(R.id.tvPraise).performClick()
        idleUntil { text(row(list), R.id.tvPraise) != before }
        assertEquals("1", text(row(list), R.id.tvPraise))
        assertEquals(setOf(me.id), w.likes)
    }

    @Test
    fun anEmptyWhisperIsNotPublished() {
        val square = openSquare(text = null)
        square.binding.tvRelease.performClick()
        idleUntil { currentFragment(main) is WhisperReleaseFragment }
        val release = currentFragment(main) as WhisperReleaseFragment
        // Spaces only: the text is refused with a toast, nothing is stored and the release page
        // stays on top.
        release.binding.etContent.setText("   ")
        release.binding.tvRelease.performClick()
        idleUntil { true }
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertTrue(server.state.whispers.isEmpty())
        assertTrue(currentFragment(main) is WhisperReleaseFragment)
    }

    @Test
    fun theDetailTakesALikeAndOpensTheAuthorsChat() {
        val square = openSquare()
        // the two may chat (an unlocked chat)
        server.state.unlockedChats.add(server.state.pairKey(me.id, other.id))
        row(square.binding.recyclerView).performClick()
        idleUntil { currentFragment(main) is WhisperDetailFragment }
        val detail = currentFragment(main) as WhisperDetailFragment
        // The detail loads its whisper after it opens, so the text is waited for before the
        // nickname is read.
        idleUntil { detail.binding.tvContent.text.toString() == "今晚的月亮很圆" }
        assertEquals("月下", detail.binding.tvNickname.text.toString())

        detail.binding.tvPraise.performClick()
        idleUntil { detail.binding.tvPraise.text.toString() == "1" }
        assertTrue(me.id in server.state.whispers.values.single().likes)

        detail.binding.tvChat.performClick()
        idleUntil { currentFragment(main) is P2PChatFragment }
    }

    /** Another member commented on my whisper and replied to the comment; the whisper's detail opens its replies. */
    private fun openReplies(): WhisperCommentFragment {
        val square = openSquare(text = null, mine = "谁来陪我聊聊")
        val w = server.state.whispers.values.single()
        // The arguments are the author, 3 as passed, the whisper id, a parent comment id (null for
        // a top-level comment) and the text; the second call makes a reply to the first comment.
        val comment = server.addComment(other.id, 3, w.id, null, "我来了")
        server.addComment(other.id, 3, w.id, comment.id, "还在吗")
        row(square.binding.recyclerView).performClick()
        idleUntil { currentFragment(main) is WhisperDetailFragment }
        val detail = currentFragment(main) as WhisperDetailFragment
        // The first row of the detail's comment list is the top-level comment, and clicking it
        // opens its replies.
        assertEquals("我来了", text(row(detail.binding.recyclerViewComment), R.id.tvComment))
        row(detail.binding.recyclerViewComment).performClick()
        idleUntil { currentFragment(main) is WhisperCommentFragment }
        return currentFragment(main) as WhisperCommentFragment
    }

    @Test
    fun theRepliesAreListedAndAnswered() {
        val replies = openReplies()
        assertEquals("我来了", replies.binding.tvComment.text.toString())
        val list = replies.binding.recyclerViewReply
        assertEquals("还在吗", text(row(list), R.id.tvReply))

        replies.binding.tvReleaseComment.performClick()
        // Clicking the button shows a dialog with the input field, and its send button posts the
        // reply.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etComment).setText("在的")
        dialog.findViewById<View>(R.id.tvSend).performClick()
        idleUntil { server.state.comments.values.any { it.content == "在的" } }
        // The reply is stored on the server with me as its author.
        assertEquals(me.id, server.state.comments.values.single { it.content == "在的" }.memberId)
        // The new reply comes after the existing one, so it is at position 1.
        idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals("在的", text(row(list, 1), R.id.tvReply))
    }

    @Test
    fun aCommentIsLikedAndAReplyDeleted() {
        val replies = openReplies()
        replies.binding.tvPraise.performClick()
        val comment = server.state.comments.values.first { it.content == "我来了" }
        // Waits on the server record first, then on the count shown on the page.
        idleUntil { me.id in comment.likes }
        idleUntil { replies.binding.tvPraise.text.toString() == "1" }

        val list = replies.binding.recyclerViewReply
        row(list).findViewById<View>(R.id.tvPraise).performClick()
        val reply = server.state.comments.values.first { it.content == "还在吗" }
        idleUntil { me.id in reply.likes }

        // the whisper is mine: its replies may be deleted
        row(list).findViewById<View>(R.id.tvDeleteOrReport).performClick()
        // Deletion asks for confirmation; once confirmed, the server only flags the reply as
        // deleted, and the list must end up with no rows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        idleUntil { reply.deleted }
        idleUntil { list.adapter!!.itemCount == 0 }
    }
}
