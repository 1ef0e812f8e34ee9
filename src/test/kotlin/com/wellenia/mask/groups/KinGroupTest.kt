/*
 * Runs kin groups (家族) through their life: creating with and without a name, finding one by invite
 * code, the rules page, the settings screen (rename, an eleven-character nickname limit, mute,
 * dismiss or leave), the creator removing or blocking members, and opening a group chat from the
 * Message tab. Entry goes through openKinList, which logs in, waits for my profile on the Mine tab
 * and opens the 家族 list from Home. openCreate, openSearch and openSetting build on it, while
 * openMember and the dialog helpers act on whatever is current. Other members join through
 * `server.requestAs` on joinGroupByInviteCode. Results are read from `server.state` and
 * NimServer's team records.
 */
package com.wellenia.mask.groups

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.library.utils.SPUtils
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.wellenia.mask.AppTestBase
import com.wellenia.mask.R
import com.wellenia.mask.repository.GlobalRepository
import com.wellenia.mask.ui.MainActivity
import com.wellenia.mask.ui.MainFragment
import com.wellenia.mask.ui.family.CreateKinGroupFragment
import com.wellenia.mask.ui.family.KinGroupChatFragment
import com.wellenia.mask.ui.family.KinGroupFragment
import com.wellenia.mask.ui.family.KinGroupMemberFragment
import com.wellenia.mask.ui.family.KinGroupRuleFragment
import com.wellenia.mask.ui.family.KinGroupSettingFragment
import com.wellenia.mask.ui.family.SearchKinGroupFragment
import com.wellenia.mask.ui.family.adapter.KinGroupMemberAdapter
import com.wellenia.mask.ui.login.LoginMainActivity
import com.wellenia.mask.ui.main.HomeFragment
import com.wellenia.mask.ui.main.MessageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class KinGroupTest : AppTestBase() {

    /**
     * The activity used for every currentFragment lookup. openKinList assigns it, so tests reach
     * it only through that function.
     */
    private lateinit var main: MainActivity
    /**
     * My account id, set in openKinList after login. Tests that pass it to server helpers must
     * call openKinList first.
     */
    private lateinit var me: String

    @Test
    fun iCreateAKinGroupChatInItAndShowItsInviteCode() {
        // openCreate logs in and opens the create page from the kin group list.
        val create = openCreate()
        create.binding.etName.setText("老友会")
        create.binding.etIntroduction.setText("老朋友聚会")
        create.binding.btnActionBarSubmit.performClick()
        // The success toast shows the create request has returned before the server's team is
        // read.
        idleUntil { ShadowToast.getTextOfLatestToast() == "创建成功" }
        // Creating makes exactly one NIM team for me, which single() checks.
        val tid = NimServer.teamsOf(me).single()
        assertEquals("老友会", NimServer.team(tid)!!.name)

        // openFromKinList first idles past the create page's delayed return, then opens the new
        // group from the refreshed list.
        val chat = openFromKinList()
        assertEquals("老友会", chat.binding.tvGroupName.text.toString())
        chat.binding.etReply.setText("欢迎")
        chat.binding.tvSend.performClick()
        // The message must reach the server's team session, not only the chat screen.
        idleUntil { NimServer.messages(me, SessionTypeEnum.Team, tid).any { it.content == "欢迎" } }

        // the creator's invite button makes a code on the server and shows it
        assertEquals(View.VISIBLE, chat.binding.ivActionBarInvite.visibility)
        chat.binding.ivActionBarInvite.performClick()
        // The safe calls let the wait run before any dialog exists; it ends once the code text is
        // filled.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvInviteCode)?.text?.isNotEmpty() == true }
        val code = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvInviteCode).text.toString()
        // The shown code must be on record on the server and point at this group's team id.
        assertEquals(tid, server.state.inviteCodes[code]!!.roomId)
        // with the rule and note from the app's tips
        assertEquals(server.state.tips["kinGroupInviteRule"], ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvRuleContent).text.toString())
        // The dialog texts come straight from the server's tips table, so both strings must match
        // exactly.
        assertEquals(server.state.tips["kinGroupInviteNote"], ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvNoteContent).text.toString())

        // back from the settings, the chat shows no invite code again
        ShadowDialog.getLatestDialog().dismiss()
        // Opens the settings screen from the chat, only to come back from it.
        chat.binding.ivActionBarMore.performClick()
        idleUntil { currentFragment(main) is KinGroupSettingFragment }
        (currentFragment(main) as KinGroupSettingFragment).binding.ivActionBarBack.performClick()
        // `===` requires the very same chat instance, so the back press returned to the kept
        // fragment instead of rebuilding it.
        idleUntil { currentFragment(main) === chat }
        // getShownDialogs holds every dialog shown in the test, so a count of one means returning
        // to the chat did not show the invite dialog again.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.tvInviteCode) != null })
    }

    @Test
    fun aKinGroupNeedsATitle() {
        val create = openCreate()
        // A name of spaces only counts as empty.
        create.binding.etName.setText("   ")
        create.binding.etIntroduction.setText("老朋友聚会")
        create.binding.btnActionBarSubmit.performClick()
        // The toast is checked at once after the click, before any looper work runs.
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast())
        idleUntil { true }
        // The refused submit must leave no group on the server, and the create page stays on top.
        assertTrue(server.state.groups.isEmpty())
        assertTrue(currentFragment(main) is CreateKinGroupFragment)
    }

    @Test
    fun iFindAKinGroupByItsInviteCodeAndJoin() {
        val owner = server.addMember("13800000002", "abc12345", 2, "小红")
        // kinGroup returns the new group's team id, and inviteCode returns a code for it.
        val tid = server.kinGroup(owner.id)
        val code = server.inviteCode(owner.id, tid)

        val search = openSearch()
        // The code is typed in lower case, so the search must still find the group.
        search(search, code.lowercase())
        val list = search.binding.recyclerView
        // The list is laid out on each poll, so childCount reflects the rows bound so far.
        idleUntil { list.layOut(); list.childCount == 1 }
        // a look at the rules, then back to the result
        search.binding.ivActionBarQa.performClick()
        idleUntil { currentFragment(main) is KinGroupRuleFragment }
        (currentFragment(main) as KinGroupRuleFragment).binding.ivActionBarBack.performClick()
        // Returning from the rules must bring back the same search instance, which still holds the
        // result.
        idleUntil { currentFragment(main) === search }
        // Laid out again before the row is read, since the rules page was on top in between.
        list.layOut()
        list.getChildAt(0).findViewById<View>(R.id.btnJoin).performClick()
        idleUntil { currentFragment(main) is KinGroupChatFragment }
        // Joining adds me to the team and marks the code as used by my account.
        assertTrue(me in NimServer.teamMembers(tid))
        assertEquals(me, server.state.inviteCodes[code]!!.usedBy)
    }

    @Test
    fun theRulesAndAWrongInviteCodeTheServerRefuses() {
        // a first start: the entrance screen fetches the app config (with the kin group rule)
        SPUtils.put("isAgreePolicy", true)
        Robolectric.buildActivity(LoginMainActivity::class.java).setup()
        // Waits until GlobalRepository, fetched from Koin, holds the config before the rules page
        // is opened.
        idleUntil { GlobalContext.get().get<GlobalRepository>().appConfigBean.value != null }
        val owner = server.addMember("13800000002", "abc12345", 2, "小红")
        // A group with a valid code exists, so the server has at least one code when the unknown
        // one is tried.
        server.inviteCode(owner.id, server.kinGroup(owner.id))
        // openSearch logs in and opens the search page, whose help button leads to the rules.
        openSearch().binding.ivActionBarQa.performClick()
        idleUntil { currentFragment(main) is KinGroupRuleFragment }
        // The rule text is checked by its start only, as it comes from the fetched config.
        assertTrue((currentFragment(main) as KinGroupRuleFragment).binding.tvRule.text.startsWith("普通用户可创建20人家族"))
        (currentFragment(main) as KinGroupRuleFragment).binding.ivActionBarBack.performClick()
        idleUntil { currentFragment(main) is SearchKinGroupFragment }

        val search = currentFragment(main) as SearchKinGroupFragment
        // A code the server does not hold.
        search(search, "ZZZZ99")
        idleUntil { ShadowToast.getTextOfLatestToast() == "邀请码无效" }
        // A refused code must add no rows to the result list.
        assertEquals(0, search.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun theCreatorRenamesSetsANicknameOfAtMostElevenCharactersMutesAndDismisses() {
        openKinList()
        // The group is created only after openKinList, because `me` is set there.
        server.kinGroup(me)
        // openSetting refreshes the list, so the group made above shows up and its settings open.
        val setting = openSetting()
        val tid = NimServer.teamsOf(me).single()

        setting.binding.itemGroupName.performClick()
        typeAndConfirm("新老友会")
        idleUntil { NimServer.team(tid)!!.name == "新老友会" }

        setting.binding.itemMyGroupNickname.performClick()
        // Twelve characters, one over the limit, so the app refuses it.
        typeAndConfirm("老友会的第一任族长大人们")
        assertEquals("昵称太长了，请重新修改", ShadowToast.getTextOfLatestToast())
        // The dialog stays open after the refusal, so the next typeAndConfirm reuses it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The same text less its last character is eleven long and is accepted.
        typeAndConfirm("老友会的第一任族长大人")
        idleUntil { setting.binding.itemMyGroupNickname.rightTitle.toString() == "老友会的第一任族长大人" }

        setting.binding.itemNoDisturb.getRightIcon().performClick()
        idleUntil { NimServer.team(tid, me)!!.messageNotifyType == TeamMessageNotifyTypeEnum.Mute }

        // The creator's button reads 解散家族, which is checked before it is pressed.
        idleUntil { setting.binding.btnDismissGroup.text.toString() == "解散家族" }
        setting.binding.btnDismissGroup.performClick()
        confirm()
        idleUntil { NimServer.teamMembers(tid).isEmpty() }
        // Besides emptying the team, the server's own group record must be flagged as dismissed.
        assertTrue(server.state.groups[tid]!!.dismissed)
    }

    @Test
    fun aMemberLeavesTheKinGroup() {
        val owner = server.addMember("13800000002", "abc12345", 2, "小红")
        val tid = server.kinGroup(owner.id)
        val code = server.inviteCode(owner.id, tid)
        openKinList()
        server.requestAs(me, "mmKinGroup/joinGroupByInviteCode", """{"password":"$code"}""")
        val setting = openSetting()
        // A plain member's button reads 退出家族.
        idleUntil { setting.binding.btnDismissGroup.text.toString() == "退出家族" }
        setting.binding.btnDismissGroup.performClick()
        confirm()
        idleUntil { me !in NimServer.teamMembers(tid) }
        // the settings and the chat close
        idleUntil { currentFragment(main).let { it !is KinGroupSettingFragment && it !is KinGroupChatFragment } }
    }

    @Test
    fun theCreatorKicksOneMemberAndBlocksAnother() {
        val a = server.addMember("13800000002", "abc12345", 2, "小红")
        val b = server.addMember("13800000003", "abc12345", 1, "小明")
        openKinList()
        val tid = server.kinGroup(me)
        // Both members join through the server with my group's code, and inviteCode is called once
        // for each joiner inside the loop.
        listOf(a.id, b.id).forEach { server.requestAs(it, "mmKinGroup/joinGroupByInviteCode", """{"password":"${server.inviteCode(me, tid)}"}""") }
        // The settings screen must be current before openMember can read its member list.
        openSetting()

        // Removes the first member from their member page.
        openMember(a.id).binding.itemRemovePlot.performClick()
        confirm()
        idleUntil { a.id !in NimServer.teamMembers(tid) }
        // The app reports 已移出家族 and returns to the settings screen, where the second member can be
        // opened.
        idleUntil { ShadowToast.getTextOfLatestToast() == "已移出家族" && currentFragment(main) is KinGroupSettingFragment }

        // Blocking the second member also takes them out of the group.
        openMember(b.id).binding.itemBlock.performClick()
        confirm()
        idleUntil { b.id !in NimServer.teamMembers(tid) }
        // The block is stored with me as blocker and the removed member as target.
        assertTrue(server.state.blacks.any { it.memberId == me && it.targetMemberId == b.id })
    }

    @Test
    fun aKinGroupConversationOnTheMessageTabOpensTheKinGroupChat() {
        val owner = server.addMember("13800000002", "abc12345", 2, "小红")
        val tid = server.kinGroup(owner.id)
        val code = server.inviteCode(owner.id, tid)
        openKinList()
        server.requestAs(me, "mmKinGroup/joinGroupByInviteCode", """{"password":"$code"}""")
        // The owner sends a team message, which becomes my one conversation on the Message tab.
        NimServer.sendTeamText(owner.id, tid, "家人们好")

        // Leaves the kin group list for the tab screen.
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { currentFragment(main) is MainFragment }
        val mainFragment = currentFragment(main) as MainFragment
        mainFragment.binding.tvTabMessage.performClick()
        val tab = mainFragment.childFragmentManager.fragments.filterIsInstance<MessageFragment>().first()
        // The Message tab must show exactly one conversation, this group's.
        idleUntil { tab.binding.recyclerView.layOut(); tab.binding.recyclerView.childCount == 1 }
        // Tapping a team conversation that belongs to a kin group must open the kin group chat,
        // not another chat screen.
        tab.binding.recyclerView.getChildAt(0).performClick()
        idleUntil { currentFragment(main) is KinGroupChatFragment }
        val chat = currentFragment(main) as KinGroupChatFragment
        // Scans every laid-out row for the owner's text, since any row may hold it.
        idleUntil { chat.binding.recyclerView.layOut(); (0 until chat.binding.recyclerView.childCount).any {
            chat.binding.recyclerView.getChildAt(it).findViewById<TextView>(R.id.tvMessage)?.text?.toString() == "家人们好" } }
        // A plain member sees no invite button; INVISIBLE is expected, not GONE.
        assertEquals(View.INVISIBLE, chat.binding.ivActionBarInvite.visibility)
    }

    /** Login, the Mine tab (the member's profile), then Home's 家族 shortcut. */
    private fun openKinList(): KinGroupFragment {
        main = loginAndOpenMain()
        me = NimServer.loggedInAccount()!!
        val mainFragment = currentFragment(main) as MainFragment
        // The Mine tab is shown first so my profile is fetched; the wait below needs it.
        mainFragment.binding.tvTabMine.performClick()
        idleUntil { GlobalContext.get().get<GlobalRepository>().userBean.value != null }
        mainFragment.binding.tvTabHome.performClick()
        // The 家族 shortcut lives on Home's child fragment, so Home is shown before it is clicked.
        mainFragment.childFragmentManager.fragments.filterIsInstance<HomeFragment>().first().binding.tvKinGroup.performClick()
        idleUntil { currentFragment(main) is KinGroupFragment }
        return currentFragment(main) as KinGroupFragment
    }

    private fun openCreate(): CreateKinGroupFragment {
        // The add button on the kin group list opens the create page.
        openKinList().binding.ivActionBarAdd.performClick()
        idleUntil { currentFragment(main) is CreateKinGroupFragment }
        return currentFragment(main) as CreateKinGroupFragment
    }

    private fun openSearch(): SearchKinGroupFragment {
        // The query button on the kin group list opens the search page.
        openKinList().binding.ivActionBarQuery.performClick()
        idleUntil { currentFragment(main) is SearchKinGroupFragment }
        return currentFragment(main) as SearchKinGroupFragment
    }

    private fun search(page: SearchKinGroupFragment, code: String) {
        page.binding.etContent.setText(code)
        // Sends the search action to the field, as the keyboard's search key would, which runs the
        // search.
        page.binding.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** From the kin group list (refreshed) into its first group's chat. */
    private fun openFromKinList(): KinGroupChatFragment {
        // the create page goes back after a delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Waits until the list screen is back on top.
        idleUntil { currentFragment(main) is KinGroupFragment }
        val list = (currentFragment(main) as KinGroupFragment).binding.recyclerView
        (currentFragment(main) as KinGroupFragment).onRefresh((currentFragment(main) as KinGroupFragment).binding.smartRefreshLayout)
        // Expects exactly one group and clicks it.
        idleUntil { list.layOut(); list.childCount == 1 }
        list.getChildAt(0).performClick()
        idleUntil { currentFragment(main) is KinGroupChatFragment }
        val chat = currentFragment(main) as KinGroupChatFragment
        // Returns only once the chat shows the group name.
        idleUntil { chat.binding.tvGroupName.text.isNotEmpty() }
        return chat
    }

    private fun openSetting(): KinGroupSettingFragment {
        // Opens the chat and then its settings through the more button.
        openFromKinList().binding.ivActionBarMore.performClick()
        idleUntil { currentFragment(main) is KinGroupSettingFragment }
        return currentFragment(main) as KinGroupSettingFragment
    }

    private fun openMember(account: String): KinGroupMemberFragment {
        // Must be called while the settings screen is current, or the cast fails.
        val list = (currentFragment(main) as KinGroupSettingFragment).binding.recyclerViewMember
        // Waits until the account itself is in the adapter data, not merely until any row exists.
        idleUntil { (list.adapter as KinGroupMemberAdapter).data.any { it.account == account } }
        // The wait above has passed, so indexOfFirst finds a real position.
        val position = (list.adapter as KinGroupMemberAdapter).data.indexOfFirst { it.account == account }
        (list.layOut() as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleUntil { currentFragment(main) is KinGroupMemberFragment }
        val page = currentFragment(main) as KinGroupMemberFragment
        // Returns only once the gender row shows text.
        idleUntil { !page.binding.itemGender.rightTitle.isNullOrEmpty() }
        return page
    }

    /**
     * Fills and submits the newest dialog; it must follow the click that opened it.
     */
    private fun typeAndConfirm(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(R.id.etContent).setText(text)
        dialog.findViewById<TextView>(R.id.tv_ui_confirm).performClick()
    }

    /**
     * Presses btnConfirm on the newest dialog without waiting for it.
     */
    private fun confirm() {
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnConfirm).performClick()
    }
}
