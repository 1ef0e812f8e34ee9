/*
 * Exercises a one-to-one chat opened from the Message tab against the test backend: plain text,
 * narrator text, dice, a common phrase, an image with revoke, and rejection of blank input. Each
 * test must start with openChatFromMessageTab, because it fills the lateinit `other` and `me` that
 * sent() and rowOf read. Outgoing checks read what the backend delivered to the other member
 * through sent(), while chat.messages() is what the screen lists. Each assertion waits on
 * whichever of the two it checks. The `friends` flag is passed straight to openChatWithNewMember.
 */
package com.wellenia.mask.messaging

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.server.Member
import com.wellenia.mask.ui.chat.P2PChatFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class P2PChatTest : AppTestBase() {

    /**
     * Both fields are set only by openChatFromMessageTab; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var other: Member
    private lateinit var me: String

    /** Another member greets me; I open the chat from the Message tab's row. */
    private fun openChatFromMessageTab(friends: Boolean = false): P2PChatFragment {
        val (member, chat) = openChatWithNewMember(friends)
        other = member
        me = NimServer.loggedInAccount()!!
        return chat
    }

    @Test
    fun aStrangerCostsCoinsOnceThenTextNarratorAndDiceGoOut() {
        val chat = openChatFromMessageTab()
        // history: the incoming greeting is shown
        assertEquals("你好", chat.messages().single().content)

        send(chat, "今天天气不错")
        idleUntil { sent().size == 1 }
        // The coin balance after the first text to a stranger. The same value is asserted after
        // the dice, so later sends in this chat charge nothing more.
        assertEquals(10, server.member(me)!!.coinNum)

        // Narrator mode makes the next text go out as "旁白:" plus the typed text, with the remote
        // extension "narrator" set to "1".
        chat.binding.btnNarrator.performClick()
        send(chat, "夜深了")
        idleUntil { sent().size == 2 }
        assertEquals("旁白:夜深了", sent()[1].content)
        assertEquals("1", sent()[1].remoteExtension["narrator"])

        later()
        // later() is called before the dice too, just as send() does before every text.
        chat.binding.btnDice.performClick()
        idleUntil { sent().size == 3 }
        assertEquals("[骰子]", sent()[2].content)
        // The dice roll travels in the remote extension "random" and must be between 1 and 6.
        assertTrue(sent()[2].remoteExtension["random"].toString().toInt() in 1..6)
        // the chat was paid for once
        assertEquals(10, server.member(me)!!.coinNum)
        // Four messages in all: the incoming greeting plus the text, the narrator line and the
        // dice.
        assertEquals(4, chat.messages().size)
    }

    @Test
    fun aCommonPhraseIsSentFromTheBottomSheet() {
        val chat = openChatFromMessageTab(friends = true)
        chat.binding.btnCommonWords.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        layout(list)
        // Child 1 is the second phrase in the sheet, which sends "在吗？".
        list.getChildAt(1).performClick()
        idleUntil { sent().size == 1 }
        assertEquals("在吗？", sent()[0].content)
    }

    @Test
    fun anImageGoesOutAsAFileMessageAndCanBeRevoked() {
        val chat = openChatFromMessageTab(friends = true)
        chat.binding.btnAlbum.performClick()
        // The album button sets PictureSelectionConfig.listener. The test waits for it and then
        // calls onResult itself, as if a picture had been picked.
        idleUntil { PictureSelectionConfig.listener != null }
        // The four bytes only make the temp file non-empty; its content is never checked.
        val picture = File.createTempFile("pick", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        PictureSelectionConfig.listener.onResult(arrayListOf(LocalMedia().apply { path = picture.path }))
        idleUntil { sent().size == 1 }
        val image = sent()[0]
        // Images go out as file messages marked with "messageType" = "1" in the remote extension.
        assertEquals(MsgTypeEnum.file, image.msgType)
        assertEquals("1", image.remoteExtension["messageType"])

        // the sender taps its own image and picks "撤回"
        idleUntil { chat.messages().any { it.uuid == image.uuid } }
        // The image must first appear in the chat's own list, or rowOf would find no position for
        // it.
        val row = rowOf(chat, image)
        row.findViewById<View>(R.id.tvMessage).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is QMUIBottomSheet }
        val items = findList(ShadowDialog.getLatestDialog().window!!.decorView)!!
        layout(items)
        items.getChildAt(1).performClick()  // 查看, 撤回
        // The revoke removes the message from the other member's stored history first, and then
        // from the chat list.
        idleUntil { NimServer.messages(other.id, SessionTypeEnum.P2P, me).none { it.uuid == image.uuid } }
        idleUntil { chat.messages().none { it.uuid == image.uuid } }
        // the revoke note went out as a tip
        idleUntil { chat.messages().last().msgType == MsgTypeEnum.tip }
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val chat = openChatFromMessageTab(friends = true)
        // Text that is only whitespace counts as empty: a toast appears and nothing is sent.
        chat.binding.etReply.setText("   ")
        chat.binding.tvSend.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "请输入内容" }
        assertTrue(sent().isEmpty())
        // Only the incoming greeting stays listed.
        assertEquals(1, chat.messages().size)
    }

    private fun send(chat: P2PChatFragment, text: String) {
        // Every send is preceded by later().
        later()
        chat.binding.etReply.setText(text)
        chat.binding.tvSend.performClick()
    }

    /** What the other member received from me. */
    private fun sent(): List<IMMessage> =
        NimServer.messages(other.id, SessionTypeEnum.P2P, me).filter { it.fromAccount == me && it.msgType != MsgTypeEnum.tip }

    /**
     * Lays out, scrolls to the message's adapter position and lays out again so that position's
     * view holder is attached. The `!!` fails if it still is not.
     */
    private fun rowOf(chat: P2PChatFragment, message: IMMessage): View {
        val list = chat.binding.recyclerView
        layout(list)
        val position = chat.messages().indexOfFirst { it.uuid == message.uuid }
        list.scrollToPosition(position)
        layout(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

}
