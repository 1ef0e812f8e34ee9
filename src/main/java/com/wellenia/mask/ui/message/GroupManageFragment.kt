/*
 * Shows and edits the settings of one team, identified by contactId, through TeamManager and the
 * shared MainViewModel. init wires the member adapter, the click handlers and the LiveData
 * observers. It then queries the team and its member list, and registers team and member push
 * observers that onDestroy removes. Team data, whether fetched or pushed, is always rendered by
 * updateViewByData, and member data always goes through getGroupMemberList, so the first load and
 * later updates refresh the screen the same way. Changes are announced to other listeners as
 * Message events posted on viewModel.defUI.msgEvent.
 */
package com.wellenia.mask.ui.message

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.dialog.UIDialog
import com.calrolix.library.utils.Param
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentGroupManageBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.nim.callback.MemberListCallback
import com.wellenia.mask.nim.callback.QuitTeamCallback
import com.wellenia.mask.nim.callback.TeamInfoCallback
import com.wellenia.mask.nim.callback.UpdateTeamCallback
import com.wellenia.mask.nim.manager.TeamManager
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.message.adapter.GroupMemberAdapter
import com.wellenia.mask.viewmodel.MainViewModel

import com.blankj.utilcode.util.KeyboardUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 剧组管理
 */
class GroupManageFragment : MaskBaseFragment<FragmentGroupManageBinding>(),
    OnItemClickListener {

    /**
     * 会话的ID
     */
    @Param
    lateinit var contactId: String

    /**
     * 会话信息
     */
    var mTeamInfo: Team? = null

    /**
     * 判断用户是否开启免打扰
     */
    private var isDisturb = false

    /**
     * The current user's own TeamMember entry from the latest member list. It stays null until
     * getGroupMemberList succeeds, or if the account is not in the list; in that case the nickname
     * dialog opens empty.
     */
    private var myTeamInfo: TeamMember? = null

    /**
     * Obtained through Koin. Its defUI.msgEvent carries string-keyed Message events that this
     * fragment both posts and listens to.
     */
    private val viewModel by viewModel<MainViewModel>()

    /**
     * Created on first use, when init attaches it to the member RecyclerView.
     */
    private val adapter by lazy { GroupMemberAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_manage
    }

    /**
     * contactId must already be injected when init runs, because every TeamManager call here reads
     * it.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        adapter.setOnItemClickListener(this)
        binding.recyclerViewMember.adapter = adapter
        onClick()
        observe()
        //获取群信息
        TeamManager.queryTeam(contactId, object : TeamInfoCallback {
            // Only the success path is handled. The result replaces mTeamInfo and the views are
            // redrawn.
            override fun onSuccess(result: Team) {
                mTeamInfo = result
                updateViewByData()
            }
        })

        getGroupMemberList()
        // The observers are stored as fields so that onDestroy can pass the same instances with
        // false to unregister them.
        TeamManager.observeTeamUpdate(teamUpdateObserver)
        TeamManager.observeMemberUpdate(memberUpdateObserver)
    }


    /**
     * One push may carry several teams, so only entries whose id equals contactId are applied. For
     * example, a list of two teams where the second matches updates the screen once, from the
     * second.
     */
    private val teamUpdateObserver =
        Observer<List<Team>> { list ->
            for (team in list) {
                if (contactId == team.id) {
                    mTeamInfo = team
                    updateViewByData()
                }
            }
        }

    /**
     * The changed members are not patched in. Any non-empty change re-queries the whole list, and
     * an empty list is ignored.
     */
    private val memberUpdateObserver =
        Observer<List<TeamMember>> { teamMemberList ->
            // reload the member list whenever members change
            if (teamMemberList.isNotEmpty()) {
                getGroupMemberList()
            }
        }

    private fun observe() {
        // Only the "removeFromPlot" event reloads members. Every other message, including those
        // this fragment posts, falls through the when.
        viewModel.defUI.msgEvent.observe(this, {
            when (it.msg) {
                "removeFromPlot" -> {
                    getGroupMemberList()
                }
            }
        })
        viewModel.errorResponse.observe(this) {
            handleErrorResponse(it)
        }

        // Reached after viewModel.removeGroup succeeds. The response text is toasted and the
        // screen closes.
        viewModel.removeGroupResponse.observe(this) {
            toast(it)
            navigateBack()
        }
    }

    private fun onClick() {
        binding.apply {
            ivActionBarBack.clickNoRepeat {
                navigateBack()
            }

            /*在本组昵称*/
            itemMyGroupNickname.clickNoRepeat {
                showModifyNicknameDialog()
            }

            /*剧组名称*/
            itemGroupName.clickNoRepeat {
                // Only the team creator may rename. If mTeamInfo is not loaded yet, the creator is
                // null, the comparison fails and the informational dialog is shown instead.
                if (getMyAccount() == mTeamInfo?.creator) {
                    showModifyGroupNameDialog()
                } else {
                    CustomDialog.Builder(mContext)
                        .initData(content = "\u53ea\u6709\u7ba1\u7406\u5458\u53ef\u4ee5\u4fee\u6539\u5267\u7ec4\u540d\u79f0")
                        .initCancelAction(null)
                        .show()
                }
            }

            /*剧组简介*/
            itemGroupDescription.clickNoRepeat {
                showModifyGroupDescriptionDialog()
            }
            itemNoDisturb.apply {
                rightIcon.clickNoRepeat {
                    // Sends the opposite of the current isDisturb: a muted team gets All, any
                    // other state gets Mute. isDisturb and the switch icon are not changed here;
                    // they change only when updateViewByData runs with new team data.
                    TeamManager.muteTeam(
                        contactId,
                        if (isDisturb) TeamMessageNotifyTypeEnum.All else TeamMessageNotifyTypeEnum.Mute
                    )
                }
            }

            itemReport.clickNoRepeat {
                showReportDialog()
            }
            itemClearChatRecord.clickNoRepeat {
                CustomDialog.Builder(mContext)
                    .initData("\u786e\u5b9a\u6e05\u7a7a\u6d88\u606f\u5417")
                    .initConfirmAction("\u6e05\u7a7a")
                    .setOnActionClickListener(object : OnActionClickListener {
                        override fun onConfirmClick() {
                            // Clearing is not done in this fragment. A "clearGroupMessage" event
                            // is posted for msgEvent observers to act on.
                            viewModel.defUI.msgEvent.postValue(
                                Message(0, "clearGroupMessage")
                            )
                        }
                    }).show()
            }
            btnDismissGroup.clickNoRepeat {
                // The creator gets a dismiss confirmation that calls viewModel.removeGroup, whose
                // outcome arrives via removeGroupResponse or errorResponse. Everyone else gets a
                // quit confirmation.
                if (getMyAccount() == mTeamInfo?.creator) {
                    CustomDialog.Builder(mContext)
                        .initData("\u89e3\u6563\u540e,\u5267\u7ec4\u5c06\u4e0d\u5b58\u5728,\u6240\u6709\u6570\u636e\u90fd\u4f1a\u88ab\u6e05\u9664,\u65e0\u6cd5\u6062\u590d")
                        .initConfirmAction("\u89e3\u6563")
                        .setOnActionClickListener(object : OnActionClickListener {
                            override fun onConfirmClick() {
                                viewModel.removeGroup(contactId)
                            }
                        }).show()
                } else {
                    CustomDialog.Builder(context)
                        .initData("\u4e3a\u4e86\u4fdd\u8bc1\u7528\u6237\u4f53\u9a8c\uff0c\u4e0d\u53ef\u63d0\u524d\u9000\u51fa")
                        .initConfirmAction("\u9000\u51fa")
                        .setOnActionClickListener(object : OnActionClickListener {
                            override fun onConfirmClick() {
                                TeamManager.quitTeam(contactId, object : QuitTeamCallback {
                                    override fun onSuccess() {
                                        // On a successful quit the screen closes, and "exitGroup"
                                        // is posted with contactId as obj so listeners know which
                                        // team was left.
                                        navigateBack()
                                        viewModel.defUI.msgEvent.postValue(
                                            Message(
                                                0,
                                                "exitGroup",
                                                obj = contactId
                                            )
                                        )
                                    }
                                })
                            }
                        }).show()
                }
            }
        }
    }

    /**
     * Reads the member from the fragment's own adapter by position. Its ids are passed as strings;
     * teamCreator is null if team info has not loaded yet.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position]
        val bundle = Bundle()
        bundle.putString("memberTid", item.tid)
        bundle.putString("memberTeamNick", item.teamNick)
        bundle.putString("memberAccount", item.account)
        bundle.putString("teamCreator", mTeamInfo?.creator)

        navigateWithLogin(R.id.action_groupManageFragment_to_groupMemberFragment, bundle)
    }

    /**
     * Shows the current description read-only, with only a cancel action. A null or empty
     * introduce shows the same fixed placeholder text used in updateViewByData.
     */
    private fun showModifyGroupDescriptionDialog() {
        CustomDialog.Builder(mContext)
            .initData(
                content = if (TextUtils.isEmpty(mTeamInfo?.introduce)) "\u672a\u8bbe\u7f6e" else mTeamInfo?.introduce
            )
            .initCancelAction(null)
            .show()
    }

    private fun showModifyNicknameDialog() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_dialog_setting_role_name, null)
        val evContent = view.findViewById<AppCompatEditText>(R.id.etContent)
        // Prefills the current nickname with the cursor at its end. This is skipped when
        // myTeamInfo is null.
        myTeamInfo?.apply {
            evContent.setText(teamNick)
            evContent.setSelection(teamNick.length)
        }

        val builder = UIDialog.Builder(context)
            .setCustomView(view)
            .setTitle("\u4fee\u6539\u89d2\u8272\u540d\u79f0")
            .setOnClickListener(R.id.tv_ui_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnClickListener(R.id.tv_ui_confirm) { dialog, _ ->
                val text = evContent.text.toString()
                // Input is trimmed, so whitespace-only counts as empty: a toast is shown and the
                // return keeps the dialog open. Otherwise the update is sent and the dialog closes
                // at once without waiting for a result. The nickname row is refreshed only by
                // getGroupMemberList.
                val teamNickName = text.trim()
                if (TextUtils.isEmpty(teamNickName)) {
                    toast("\u8bf7\u8f93\u5165\u540d\u79f0")
                    return@setOnClickListener
                }
                TeamManager.updateMyTeamNick(contactId, teamNickName)
                dialog.dismiss()
            }
            .setCanceledOnTouchOutside(false)
        builder.show()
        // Deferred by 300 ms so the keyboard request runs after show() has returned.
        postDelayed({
            KeyboardUtils.showSoftInput(evContent)
        }, 300)

    }

    //修改剧组名称
    private fun showModifyGroupNameDialog() {
        val inflate: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_dialog_create_group, null)
        val text = inflate.findViewById<AppCompatEditText>(R.id.etContent)
        // The prefill is cut to at most 15 characters. A 20-character name shows its first 15, and
        // a null name shows an empty field.
        val teamName = mTeamInfo?.name ?: ""
        val s =
            if (!TextUtils.isEmpty(teamName)) if (teamName.length > 15) teamName.substring(0, 15) else teamName else ""

        text.setText(s)

        text.setSelection(text.text.toString().length)
        val builder = UIDialog.Builder(mContext)
            .setCustomView(inflate)
            .setTitle("\u5267\u7ec4\u540d\u79f0")
            .setOnClickListener(R.id.tv_ui_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnClickListener(R.id.tv_ui_confirm) { dialog, _ ->
                val name = text.text.toString().trim()
                // Only emptiness after trim is checked here. The dialog is dismissed only from
                // onSuccess, which also hides the keyboard and toasts.
                if (TextUtils.isEmpty(name)) {
                    toast("\u5267\u7ec4\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a\u4e14\u957f\u5ea6\u4e0d\u80fd\u5927\u4e8e15\u4e2a\u5b57\u7b26")
                } else {
                    TeamManager.updateTeamName(contactId, name, object : UpdateTeamCallback {
                        override fun onSuccess() {
                            hideSoftInput()
                            toast("\u4fee\u6539\u6210\u529f")
                            dialog.dismiss()
                        }
                    })
                }
            }
            .setCanceledOnTouchOutside(false)
        builder.show()
        postDelayed({
            KeyboardUtils.showSoftInput(text)
        }, 300L)
    }

    /**
     * Replaces the adapter's whole list with the result. It then finds myTeamInfo by matching each
     * account to getMyAccount() and shows that member's nickname in the row, or null if no member
     * matched.
     */
    private fun getGroupMemberList() {
        TeamManager.queryMemberList(contactId, object : MemberListCallback {
            override fun onSuccess(result: List<TeamMember>) {
                adapter.setList(result)
                myTeamInfo = result.find { item ->
                    item.account == getMyAccount()
                }
                binding.itemMyGroupNickname.setRightTitle(myTeamInfo?.teamNick)
            }

        })
    }

    private fun updateViewByData() {
        // Posts "updateTeamInfo" with the current team first, so other observers receive every
        // redraw's data.
        viewModel.defUI.msgEvent.postValue(Message(0, "updateTeamInfo", obj = mTeamInfo))
        // True only when the notify type is exactly Mute. Any other type, or no team, counts as
        // not muted.
        isDisturb = mTeamInfo?.messageNotifyType == TeamMessageNotifyTypeEnum.Mute

        binding.apply {

            itemGroupName.setRightTitle(mTeamInfo?.name)
            itemGroupDescription.setRightTitle(
                if (TextUtils.isEmpty(
                        mTeamInfo?.introduce
                    )
                ) "\u672a\u8bbe\u7f6e" else mTeamInfo?.introduce
            )
            itemNoDisturb.setRightIcon(if (isDisturb) R.drawable.icon_switch_on else R.drawable.icon_switch_off)
            // Uses the same creator test as the btnDismissGroup click handler, so the label
            // matches the action the click takes.
            btnDismissGroup.text =
                if (getMyAccount() == mTeamInfo?.creator) "\u89e3\u6563\u5267\u7ec4" else "\u9000\u51fa\u5267\u7ec4"
        }
    }

    /**
     * Unregisters the same observer instances with false before the base class is torn down.
     */
    override fun onDestroy() {
        TeamManager.observeTeamUpdate(teamUpdateObserver, false)
        TeamManager.observeMemberUpdate(memberUpdateObserver, false)
        super.onDestroy()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // titleBarMarginTop pushes the actionBar view below the status bar, which is given the
        // main background color.
        ImmersionBar.with(this).apply {
            titleBarMarginTop(R.id.actionBar)
            statusBarColor(R.color.bg_color_main)
        }.init()
    }
}
