/*
 * Member-to-member flows reached from Home's online list and from the Mine tab's visitor and
 * interaction lists. Visiting a home page records a visit. Chatting without the right opens an
 * apply page, while a VIP goes straight to the chat. An anonymous confession arrives as a system
 * message. The visitor list blurs names for non-VIP members and offers VIP when one is tapped.
 * Every test starts from visitedBy, which seeds the other member, their online state, this
 * member's VIP level and a visit in the block passed to openMine, so `other` is set before any
 * test uses it.
 */
package com.wellenia.mask.mine

import android.os.Looper
import android.widget.TextView
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.tencent.mmkv.MMKV
import com.wellenia.mask.R
import com.wellenia.mask.bean.response.AppConfigBean
import com.wellenia.mask.server.Interaction
import com.wellenia.mask.server.Member
import com.wellenia.mask.server.SYSTEM_ACCOUNT
import com.wellenia.mask.server.Visit
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.chat.P2PChatFragment
import com.wellenia.mask.ui.login.LoginMainActivity
import com.wellenia.mask.ui.main.HomeFragment
import com.wellenia.mask.ui.member.MemberHomePageFragment
import com.wellenia.mask.ui.message.ApplyForChatFragment
import com.wellenia.mask.ui.mine.InteractiveMessageFragment
import com.wellenia.mask.ui.mine.VisitorFragment
import com.wellenia.mask.ui.online.OnlineMemberFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MembersTest : MineTestBase() {

    /**
     * Set only inside visitedBy; tests read it after calling it.
     */
    private lateinit var other: Member

    /** Another member, online, who visited the logged-in member's home page. */
    private fun visitedBy(vipLevel: Int = 0) = openMine {
        other = server.addMember("13800000002", "abc12345", 2, "来访者")
        server.setOnline(other.id)
        me.vipLevel = vipLevel
        server.state.visits.add(Visit(server.state.nextId(), other.id, me.id, System.currentTimeMillis()))
    }

    /** The online members list (Home's shortcut), then the other member's home page. */
    private fun openHomePageFromOnlineMembers(): MemberHomePageFragment {
        visitedBy()
        // Home is the HomeFragment among MainFragment's child fragments.
        val home = (currentFragment(main) as MainFragment).childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val online = open<OnlineMemberFragment> { home.binding.tvOnlineMember.performClick() }
        assertEquals("来访者", row(online.binding.recyclerView).findViewById<TextView>(R.id.tvNickname).text.toString())
        val page = open<MemberHomePageFragment> { row(online.binding.recyclerView).performClick() }
        idleUntil { page.binding.tvNickname.text.toString() == "来访者" }
        return page
    }

    @Test
    fun onlineMemberOpensAHomePageAndTheVisitIsRecorded() {
        openHomePageFromOnlineMembers()
        // Opening the page records a visit from me to the other member, the reverse of the visit
        // seeded earlier.
        assertTrue(server.state.visits.any { it.sender == me.id && it.receiver == other.id })
    }

    @Test
    fun chatWithoutTheRightToChatAppliesForIt() {
        val page = openHomePageFromOnlineMembers()
        val apply = open<ApplyForChatFragment> { page.binding.btnChat.performClick() }
        apply.binding.etContent.setText("想认识你")
        apply.binding.btnSend.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "发送成功" }
        // the apply page goes back after a delay, to the home page, which opens no new apply page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After the delay the current fragment is the same page instance, so going back pushed no
        // second apply page.
        assertSame(page, currentFragment(main))
    }

    @Test
    fun aVipChatsStraightAway() {
        val page = openHomePageFromOnlineMembers()
        // The VIP level is raised after the page has loaded, so the chat button must read it when
        // clicked.
        me.vipLevel = 1
        open<P2PChatFragment> { page.binding.btnChat.performClick() }
    }

    @Test
    fun anonymousConfessionReachesTheMember() {
        val page = openHomePageFromOnlineMembers()
        page.binding.btnAnonymityChat.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "表白已送达" }
        // The confession reaches the other member as the latest message from SYSTEM_ACCOUNT, with
        // this content.
        assertEquals("有人悄悄向你表白了", NimServer.messages(other.id, SessionTypeEnum.P2P, SYSTEM_ACCOUNT).last().content)
    }

    @Test
    fun aVipManSeesHisVisitorsAndOpensTheirPage() {
        val mine = visitedBy(vipLevel = 1)
        val visitors = open<VisitorFragment> { mine.binding.tvVisitor.performClick() }
        val nickname = row(visitors.binding.recyclerView).findViewById<TextView>(R.id.tvNickname)
        assertEquals("来访者", nickname.text.toString())
        // No mask filter on the paint means a VIP sees the nickname without blur.
        assertNull(nickname.paint.maskFilter)
        open<MemberHomePageFragment> { row(visitors.binding.recyclerView).performClick() }
    }

    @Test
    fun aNonVipManSeesHisVisitorsBlurredAndIsOfferedVip() {
        // the entrance screen loads the app config (with the VIP offer's text) before the login
        Robolectric.buildActivity(LoginMainActivity::class.java).setup()
        // The VIP offer's text comes from the config stored in MMKV under "appConfigBean", so the
        // test waits until that entry decodes.
        idleUntil { MMKV.defaultMMKV().decodeParcelable("appConfigBean", AppConfigBean::class.java) != null }
        val mine = visitedBy(vipLevel = 0)
        val visitors = open<VisitorFragment> { mine.binding.tvVisitor.performClick() }
        val nickname = row(visitors.binding.recyclerView).findViewById<TextView>(R.id.tvNickname)
        // A non-VIP member sees the nickname drawn with a mask filter.
        assertNotNull(nickname.paint.maskFilter)
        row(visitors.binding.recyclerView).performClick()
        // Tapping a blurred visitor shows the VIP dialog with "去开通" and does not leave
        // VisitorFragment.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("去开通", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnConfirm).text.toString())
        assertTrue(currentFragment(main) is VisitorFragment)
    }

    @Test
    fun interactiveMessagesListAndOpenTheSender() {
        val mine = visitedBy()
        // An interaction from the other member to me with the action text "赞了你的剧情"; its row shows
        // that text and opens the sender's page.
        server.state.interactions.add(Interaction(server.state.nextId(), other.id, me.id, "赞了你的剧情", 1, "SQUARE_LIKE"))
        val messages = open<InteractiveMessageFragment> { mine.binding.tvInteractiveMessage.performClick() }
        assertEquals("赞了你的剧情", row(messages.binding.recyclerView).findViewById<TextView>(R.id.tvAction).text.toString())
        val page = open<MemberHomePageFragment> { row(messages.binding.recyclerView).performClick() }
        idleUntil { page.binding.tvNickname.text.toString() == "来访者" }
    }
}
