/*
 * Checks the two notice flows on the Message tab against the test backend. For official notices,
 * the header badge counts unread notices (a welcome notice plus one the test adds). Tapping each
 * row in the notice list marks it read on the server, and going back hides the badge. For system
 * notices, messages from SYSTEM_ACCOUNT appear as one conversation row that opens a list. In that
 * list an invite, sent as a custom message with a JSON body, can be refused, and the refusal is
 * stored on the message. openMessageTab must run after login, since it casts the current fragment
 * to MainFragment.
 */
package com.wellenia.mask.messaging

import android.view.View
import android.widget.TextView
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.server.SYSTEM_ACCOUNT
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.main.MessageFragment
import com.wellenia.mask.ui.message.OfficialNoticeFragment
import com.wellenia.mask.ui.message.SystemNoticeFragment
import com.wellenia.mask.ui.message.adapter.OfficialNoticeAdapter
import com.wellenia.mask.ui.message.adapter.SystemNoticeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoticesTest : AppTestBase() {

    /**
     * Clicks the message tab, finds the MessageFragment among MainFragment's children and waits
     * until it is resumed.
     */
    private fun openMessageTab(main: MainActivity): MessageFragment {
        val mainFragment = currentFragment(main) as MainFragment
        mainFragment.binding.tvTabMessage.performClick()
        val tab = mainFragment.childFragmentManager.fragments.first { it is MessageFragment } as MessageFragment
        idleUntil { tab.isResumed }
        return tab
    }

    @Test
    fun officialNoticesShowAnUnreadBadgeUntilAllAreRead() {
        // The notice is added before login, so the first load of the tab already counts it.
        server.addNotice("活动", "周末双倍金币")
        val main = loginAndOpenMain()
        val me = NimServer.loggedInAccount()!!
        val tab = openMessageTab(main)
        // the welcome notice and the new one
        idleUntil { tab.binding.tvNoticeUnreadCount.text.toString() == "2" }
        assertEquals(View.VISIBLE, tab.binding.tvNoticeUnreadCount.visibility)
        // The subtitle shows the added notice's body, "周末双倍金币", not its title.
        assertEquals("周末双倍金币", tab.binding.tvNoticeSubtitle.text.toString())

        tab.binding.itemOfficialNotice.performClick()
        idleUntil { currentFragment(main) is OfficialNoticeFragment }
        val notices = currentFragment(main) as OfficialNoticeFragment
        val adapter = notices.binding.recyclerView.adapter as OfficialNoticeAdapter
        idleUntil { adapter.data.size == 2 }
        // reading each notice (one answer at a time: the screen keeps only the latest)
        layout(notices.binding.recyclerView)
        for (i in 0 until 2) {
            notices.binding.recyclerView.getChildAt(i).performClick()
            // Waits for each row's isRead to become 1 before the next click, so the two answers
            // never overlap.
            idleUntil { adapter.data[i].isRead == 1 }
        }
        // The server recorded a read for both notices under this member's account.
        assertEquals(2, server.state.noticeRead[me]!!.size)

        notices.binding.ivActionBarBack.performClick()
        idleUntil { currentFragment(main) is MainFragment }
        // Once every notice is read the badge becomes INVISIBLE, not GONE.
        idleUntil { tab.binding.tvNoticeUnreadCount.visibility == View.INVISIBLE }
    }

    @Test
    fun systemNoticesOpenFromTheirConversationAndAnInviteCanBeRefused() {
        val main = loginAndOpenMain()
        val me = NimServer.loggedInAccount()!!
        // The system account is registered only if it is missing, so the sends below have a sender
        // in either case.
        if (!NimServer.isRegistered(SYSTEM_ACCOUNT)) NimServer.registerAccount(SYSTEM_ACCOUNT, "x", "系统通知")
        NimServer.sendText(SYSTEM_ACCOUNT, me, "你的剧本已通过审核")
        // A custom message of type 2 carrying the inviter's data. The returned message is kept so
        // its uuid can find the stored copy at the end.
        val invite = NimServer.sendCustom(SYSTEM_ACCOUNT, me,
            """{"type":2,"data":{"headLink":"","nickname":"阿狸","plotId":"7","token":"t7"}}""")!!
        val tab = openMessageTab(main)
        // Layout runs inside the condition so every poll re-reads the children. A single row means
        // both system messages share one conversation.
        idleUntil { layout(tab.binding.recyclerView); tab.binding.recyclerView.childCount == 1 }
        tab.binding.recyclerView.getChildAt(0).performClick()
        idleUntil { currentFragment(main) is SystemNoticeFragment }
        val notices = currentFragment(main) as SystemNoticeFragment
        val adapter = notices.binding.recyclerView.adapter as SystemNoticeAdapter
        idleUntil { adapter.data.size == 2 }
        layout(notices.binding.recyclerView)
        // The plain text message comes first and the invite second, in the order they were sent.
        assertEquals("你的剧本已通过审核", notices.binding.recyclerView.getChildAt(0).findViewById<TextView>(R.id.tvContent).text.toString())
        val inviteRow = notices.binding.recyclerView.getChildAt(1)
        assertEquals("阿狸", inviteRow.findViewById<TextView>(R.id.tvNickname).text.toString())

        inviteRow.findViewById<View>(R.id.tvRefuse).performClick()
        // The refuse button's own text turns to "已拒绝". Row 1 is laid out again on every poll so
        // the rebound view is the one read.
        idleUntil { layout(notices.binding.recyclerView); notices.binding.recyclerView.getChildAt(1).findViewById<TextView>(R.id.tvRefuse).text.toString() == "已拒绝" }
        val stored = NimServer.messages(me, SessionTypeEnum.P2P, SYSTEM_ACCOUNT).first { it.uuid == invite.uuid }
        // The refusal is kept in the stored message's local extension under the key uuid +
        // "_refuse".
        assertTrue(stored.localExtension.containsKey(invite.uuid + "_refuse"))
    }
}
