/*
 * Runs the 剧组 management screens under Robolectric, from rename to dismissal. Each test makes a
 * team through `server.plotTeam`, opens 剧组管理 from that team's chat, then clicks rows, types into
 * the newest dialog and confirms. The first account passed to plotTeam is the creator, as the
 * expected 解散剧组 and 退出剧组 labels show. Results are checked on screen by polling views and the
 * current fragment with idleUntil, and on the server through NimServer's team and member records
 * and `server.state.blacks`. openManage sets `main` and `me`, so every test calls it before
 * openMember or the dialog helpers, which act on whatever screen or dialog is current.
 */
package com.wellenia.mask.groups

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.message.GroupChatFragment
import com.wellenia.mask.ui.message.GroupManageFragment
import com.wellenia.mask.ui.message.GroupMemberFragment
import com.wellenia.mask.ui.message.MyTeamFragment
import com.wellenia.mask.plots.waitTapGuard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GroupManageTest : AppTestBase() {

    /**
     * The activity that every currentFragment lookup is made against. As a lateinit it throws
     * UninitializedPropertyAccessException if read before openManage assigns it.
     */
    private lateinit var main: MainActivity
    /**
     * My logged-in account id, taken from NimServer right after login. It is passed to plotTeam
     * and compared against member lists and block records.
     */
    private lateinit var me: String

    @Test
    fun theCreatorRenamesSetsHisNicknameMutesClearsAndDismisses() {
        val other = server.addMember("13800000002", "abc12345", 2, "小红")
        openManage { me -> server.plotTeam(me, other.id) }
        val tid = NimServer.teamsOf(me).single()
        val manage = currentFragment(main) as GroupManageFragment

        // The row click opens an edit dialog, and typeAndConfirm fills and submits that newest
        // dialog.
        manage.binding.itemGroupName.performClick()
        typeAndConfirm("雪夜奇案")
        // Waits for the row to show the new name before reading the server, so the assertion below
        // runs only after the rename has gone through.
        idleUntil { manage.binding.itemGroupName.rightTitle.toString() == "雪夜奇案" }
        assertEquals("雪夜奇案", NimServer.team(tid)!!.name)

        manage.binding.itemMyGroupNickname.performClick()
        typeAndConfirm("侦探")
        idleUntil { manage.binding.itemMyGroupNickname.rightTitle.toString() == "侦探" }
        assertEquals("侦探", NimServer.teamMember(tid, me)!!.teamNick)

        // The switch is the row's right icon, so the click goes to it and not to the row itself.
        manage.binding.itemNoDisturb.getRightIcon().performClick()
        // team(tid, me) is read with my account, and the mute setting is checked there.
        idleUntil { NimServer.team(tid, me)!!.messageNotifyType == TeamMessageNotifyTypeEnum.Mute }

        // clear the history, back in the chat it is empty
        manage.binding.itemClearChatRecord.performClick()
        // Confirms the clear-history dialog opened by the row click above.
        confirm()
        manage.binding.ivActionBarBack.performClick()
        // Both conditions must hold together: the chat is back on top and the clear has reported
        // its result toast.
        idleUntil { currentFragment(main) is GroupChatFragment && ShadowToast.getTextOfLatestToast() == "已清空" }
        val chat = currentFragment(main) as GroupChatFragment
        // The chat's list must drop to zero rows, not just the server's copy of the history.
        idleUntil { chat.binding.recyclerView.adapter!!.itemCount == 0 }

        // dismiss (解散剧组)
        waitTapGuard()
        // Opens 剧组管理 again from the chat's more button, giving a fresh fragment instance.
        chat.binding.ivActionBarMore.performClick()
        idleUntil { currentFragment(main) is GroupManageFragment }
        val again = currentFragment(main) as GroupManageFragment
        // The label must read 解散剧组, which shows the page treats me as creator, before the button
        // is pressed.
        idleUntil { again.binding.btnDismissGroup.text.toString() == "解散剧组" }
        again.binding.btnDismissGroup.performClick()
        confirm()
        // Dismissal removes every member, so the member list ends up empty and not merely without
        // me.
        idleUntil { NimServer.teamMembers(tid).isEmpty() }
        // back past the chat to 我的剧组, where it was opened
        idleUntil { currentFragment(main) is MyTeamFragment }
    }

    @Test
    fun aMemberQuitsTheTroupe() {
        val owner = server.addMember("13800000002", "abc12345", 2, "小红")
        // The other member is passed first and so owns the team, which makes me a plain member.
        openManage { me -> server.plotTeam(owner.id, me) }
        val tid = NimServer.teamsOf(me).single()
        val manage = currentFragment(main) as GroupManageFragment
        // For a plain member the same button carries 退出剧组, so this wait shows the page has loaded
        // my role.
        idleUntil { manage.binding.btnDismissGroup.text.toString() == "退出剧组" }
        manage.binding.btnDismissGroup.performClick()
        confirm()
        // Only my own membership is checked, because the team itself stays with its owner.
        idleUntil { me !in NimServer.teamMembers(tid) }
        idleUntil { currentFragment(main) is MyTeamFragment }
    }

    @Test
    fun theCreatorRemovesOneMemberAndBlocksAnother() {
        val a = server.addMember("13800000002", "abc12345", 2, "小红")
        val b = server.addMember("13800000003", "abc12345", 1, "小明")
        openManage { me -> server.plotTeam(me, a.id, b.id) }
        val tid = NimServer.teamsOf(me).single()

        // Removes the first member from their member page, which openMember opens from the 剧组管理
        // list.
        openMember(a.id).binding.itemRemovePlot.performClick()
        confirm()
        idleUntil { a.id !in NimServer.teamMembers(tid) }
        // After removal the app shows 移出成功 and returns to 剧组管理, where openMember can find the next
        // row.
        idleUntil { ShadowToast.getTextOfLatestToast() == "移出成功" && currentFragment(main) is GroupManageFragment }

        // Blocking is done from the second member's page and is also expected to take them out of
        // the team.
        openMember(b.id).binding.itemBlock.performClick()
        confirm()
        idleUntil { b.id !in NimServer.teamMembers(tid) }
        // The block is stored with me as the blocker and the removed member as target.
        assertTrue(server.state.blacks.any { it.memberId == me && it.targetMemberId == b.id })
    }

    @Test
    fun aMemberSetsHisOwnNicknameOnHisMemberPage() {
        val owner = server.addMember("13800000002", "abc12345", 2, "小红")
        openManage { me -> server.plotTeam(owner.id, me) }
        val tid = NimServer.teamsOf(me).single()
        // Opens my own row, so the nickname row there edits my team nick and not someone else's.
        val page = openMember(me)
        page.binding.itemPlotRemark.performClick()
        typeAndConfirm("神秘访客")
        idleUntil { page.binding.itemPlotRemark.rightTitle.toString() == "神秘访客" }
        // The value typed on the member page lands in the same teamNick field that the manage page
        // edits.
        assertEquals("神秘访客", NimServer.teamMember(tid, me)!!.teamNick)
    }

    /** Login, a troupe made by [team] (given my account), then 我的剧组 -> the chat -> 剧组管理. */
    private fun openManage(team: (String) -> Unit) {
        // Login comes first, because NimServer has no logged-in account before it.
        main = loginAndOpenMain()
        me = NimServer.loggedInAccount()!!
        // The caller builds the team only after login, using my fresh account id.
        team(me)
        // Opens the team from 我的剧组 and returns its chat fragment.
        val chat = openTroupeFromMyTeams(main)
        // The chat's more button leads to 剧组管理; the function returns once that screen is on top.
        chat.binding.ivActionBarMore.performClick()
        idleUntil { currentFragment(main) is GroupManageFragment }
    }

    /** The member row for [account] in 剧组管理. */
    private fun openMember(account: String): GroupMemberFragment {
        // Must be called while 剧组管理 is the current screen, or the cast fails.
        val manage = currentFragment(main) as GroupManageFragment
        val list = manage.binding.recyclerViewMember
        // Waits for the member list to load before searching it.
        idleUntil { list.adapter!!.itemCount > 0 }
        // first throws NoSuchElementException if no row holds the account, which fails the test.
        val position = (0 until list.adapter!!.itemCount).first {
            (list.adapter as com.wellenia.mask.ui.message.adapter.GroupMemberAdapter).data[it].account == account
        }
        (list.layOut() as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Clicking the row's view holder opens that member's page.
        idleUntil { currentFragment(main) is GroupMemberFragment }
        val page = currentFragment(main) as GroupMemberFragment
        // Returns only once the gender row shows text, so callers click on a page that already
        // shows its member.
        idleUntil { !page.binding.itemGender.rightTitle.isNullOrEmpty() }
        return page
    }

    /**
     * Works on the newest dialog, so it must follow the click that opened an edit dialog.
     */
    private fun typeAndConfirm(text: String) {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // Replaces the dialog's text and then presses its own confirm view, tv_ui_confirm.
        dialog.findViewById<EditText>(R.id.etContent).setText(text)
        dialog.findViewById<TextView>(R.id.tv_ui_confirm).performClick()
    }

    /**
     * Presses btnConfirm on the newest dialog without waiting, so it must follow the click that
     * opened the dialog.
     */
    private fun confirm() {
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnConfirm).performClick()
    }
}
