package com.wellenia.mask.messaging

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.server.Whisper
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.message.ApplyForChatFragment
import com.wellenia.mask.ui.mine.MineFragment
import com.wellenia.mask.ui.whisper.WhisperIndexFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ApplyForChatTest : AppTestBase() {

    @Test
    fun aWhisperAuthorGetsThePaidFirstMessage() {
        val author = server.addMember("13800000002", "abc12345", 2, "小红")
        // The id from nextId and the map write happen under the state's own lock, so both happen
        // as one step.
        synchronized(server.state) {
            server.state.nextId().let { server.state.whispers[it] = Whisper(it, author.id, "今晚的月亮很圆") }
        }
        val main = loginAndOpenMain()
        val me = NimServer.loggedInAccount()!!
        val mainFragment = currentFragment(main) as MainFragment
        mainFragment.binding.tvTabMine.performClick()
        val mine = mainFragment.childFragmentManager.fragments.first { it is MineFragment } as MineFragment
        // The Mine page must be resumed before its whisper entry is clicked.
        idleUntil { mine.isResumed }
        mine.binding.root.findViewById<View>(R.id.tvWhisper).performClick()
        idleUntil { currentFragment(main) is WhisperIndexFragment }
        val whispers = currentFragment(main) as WhisperIndexFragment
        val list = whispers.binding.recyclerView
        // Exactly the one whisper written above must be listed.
        idleUntil { (list.adapter as RecyclerView.Adapter<*>).itemCount == 1 }
        // Gives the list a size so its first row exists for getChildAt.
        layout(list)
        list.getChildAt(0).findViewById<View>(R.id.tvChat).performClick()
        idleUntil { currentFragment(main) is ApplyForChatFragment }

        val apply = currentFragment(main) as ApplyForChatFragment
        apply.binding.etContent.setText("想和你聊聊月亮")
        apply.binding.btnSend.performClick()
        // Read from the author's side, which shows the message was delivered to them.
        idleUntil { NimServer.messages(author.id, SessionTypeEnum.P2P, me).isNotEmpty() }
        assertEquals("想和你聊聊月亮", NimServer.messages(author.id, SessionTypeEnum.P2P, me).single().content)
        // The charge is checked on the server's member record, not on screen.
        assertEquals(10, server.member(me)!!.coinNum)
        idleUntil { ShadowToast.getTextOfLatestToast() == "发送成功" }
    }
}
