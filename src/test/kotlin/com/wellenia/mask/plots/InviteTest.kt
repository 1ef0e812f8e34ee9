/*
 * Checks inviting an online member to a recruit. The server has a second, female member set
 * online, and the logged-in member publishes a recruit, opens it from home and picks the free
 * female role, which leads to the invite pages. After a recreate, the online list must show her as
 * its only row. Inviting her must show a toast and reach her through NimServer, either as a custom
 * message from SYSTEM_ACCOUNT or as a recent contact.
 */
package com.wellenia.mask.plots

import android.widget.TextView
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.server.SYSTEM_ACCOUNT
import com.wellenia.mask.ui.recruit.InviteIndexFragment
import com.wellenia.mask.ui.recruit.InviteOnlineFragment
import com.wellenia.mask.ui.recruit.RecruitDetailFragment
import com.wellenia.mask.ui.recruit.adapter.RecruitAdapter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InviteTest : AppTestBase() {

    @Test
    fun inviteAnOnlineMemberToMyRecruit() {
        val she = server.addMember("13800000002", "abc12345", 2, "她")
        server.setOnline(she.id)
        val main = loginAndOpenMain()
        val me = server.memberByMobile("13800000001")!!
        server.publishRecruitAs(me.id, "长安夜雨", "书生")
        val home = openHome(main)
        idleUntil { (home.binding.recyclerView.adapter as RecruitAdapter).data.size == 1 }
        home.binding.recyclerView.row(0).performClick()
        idleUntil { currentFragment(main) is RecruitDetailFragment }
        val detail = currentFragment(main) as RecruitDetailFragment
        // Two rows, one per role of the recruit; row 1 is picked below.
        idleUntil { detail.binding.recyclerView.adapter!!.itemCount == 2 }
        detail.binding.recyclerView.row(1).findViewById<TextView>(R.id.btnPlayRole).performClick()   // 侠女, free

        idleUntil { currentFragment(main) is InviteIndexFragment }
        // a rotation rebuilds the pages for the same recruit and gender
        val rotated = mainController.recreate().get()
        idleUntil { currentFragment(rotated) is InviteIndexFragment }
        val index = currentFragment(rotated) as InviteIndexFragment
        idleUntil { index.childFragmentManager.fragments.any { it is InviteOnlineFragment } }
        val online = index.childFragmentManager.fragments.filterIsInstance<InviteOnlineFragment>().first()
        idleUntil { online.binding.recyclerView.adapter!!.itemCount == 1 }
        online.binding.recyclerView.row(0).findViewById<TextView>(R.id.btnInvite).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "邀请已发送" }
        // Either kind of delivery passes: a custom message in her session with SYSTEM_ACCOUNT, or
        // an entry in her recent contacts.
        assertTrue(NimServer.messages(she.id, SessionTypeEnum.P2P, SYSTEM_ACCOUNT).any { it.msgType == MsgTypeEnum.custom }
            || NimServer.recentContacts(she.id).isNotEmpty())
    }
}
