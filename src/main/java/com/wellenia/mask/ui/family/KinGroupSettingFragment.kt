/*
 * Shows and edits the settings of one NIM advanced team, identified by contactId: its name,
 * introduction, my team nickname, the mute switch, the member list, and dismissing or leaving.
 * init wires the click handlers and the observers on viewModel. It then asks TeamManager for the
 * team and its members, whose results land in mTeamInfo and myTeamInfo, and registers two NIM
 * observers that onDestroy unregisters. updateViewByData renders mTeamInfo and also posts it on
 * the shared msgEvent. Comparing my account with mTeamInfo.creator decides whether renaming is
 * allowed and whether the bottom button dismisses or leaves.
 */
package com.wellenia.mask.ui.family

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.blankj.utilcode.util.KeyboardUtils
import com.calrolix.library.base.BaseDialog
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
import com.wellenia.mask.databinding.FragmentKinGroupSettingBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.nim.callback.MemberListCallback
import com.wellenia.mask.nim.callback.TeamInfoCallback
import com.wellenia.mask.nim.callback.UpdateTeamCallback
import com.wellenia.mask.nim.manager.TeamManager
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.family.adapter.KinGroupMemberAdapter
import com.wellenia.mask.viewmodel.KinGroupViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @description: (高级群)家族设置
 */
class KinGroupSettingFragment : MaskBaseFragment<FragmentKinGroupSettingBinding>(),
    OnItemClickListener {
    /**
     * lateinit, so it must be assigned before init runs, because every TeamManager call here reads
     * it and reading it unassigned throws.
     */
    @Param
    lateinit var contactId: String // 群id

    val viewModel by viewModel<KinGroupViewModel>()
    /**
     * Stays null until queryTeam succeeds. Until then every creator comparison is false, so
     * renaming is refused and the bottom button acts as leave.
     */
    var mTeamInfo: Team? = null // 群信息
    /**
     * Set from the member list; stays null when my account is not among the returned members.
     */
    private var myTeamInfo: TeamMember? = null // 我的群成员信息
    private val memberAdapter by lazy { KinGroupMemberAdapter() } // 群成员adapter
    /**
     * Derived in updateViewByData as messageNotifyType == Mute; it chooses both the switch icon
     * and which notify type the switch requests next.
     */
    private var isDisturb: Boolean = false // 是否免打扰


    override fun getLayoutId(): Int = R.layout.fragment_kin_group_setting

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        memberAdapter.setOnItemClickListener(this)
        binding.recyclerViewMember.adapter = memberAdapter
        onClick()
        observe()
        // 查询群信息
        TeamManager.queryTeam(contactId, object : TeamInfoCallback {
            override fun onSuccess(result: Team) {
                mTeamInfo = result
                updateViewByData()
            }
        })
        // 请求群成员数据
        getGroupMemberList()

        // These registrations are paired with the calls passing false in onDestroy.
        TeamManager.observeTeamUpdate(teamUpdateObserver)
        TeamManager.observeMemberUpdate(memberUpdateObserver)
    }

    private fun observe() {
        // 接收viewModel事件
        viewModel.defUI.msgEvent.observe(this@KinGroupSettingFragment, androidx.lifecycle.Observer { msg ->
            when (msg.msg) {
                "kickFromKinGroup" -> {
                    // A kick changes membership, so the whole member list is fetched again. Every
                    // other message, including the ones this fragment posts itself, is ignored
                    // here.
                    getGroupMemberList()
                }
                else -> {}
            }
        })

        viewModel.errorResponse.observe(this,
            androidx.lifecycle.Observer { handleErrorResponse(it) })

        // Dismissing and leaving end the same way: the response value is toasted and the screen
        // pops.
        viewModel.removeGroupResponse.observe(this, androidx.lifecycle.Observer {
            it.toast()
            navigateBack()
        })

        viewModel.leaveKinGroupResponse.observe(this, androidx.lifecycle.Observer {
            it.toast()
            navigateBack()
        })

    }

    private fun onClick() {
        //返回
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }

        // 修改群昵称
        binding.itemMyGroupNickname.clickNoRepeat {
            showModifyNicknameDialog()
        }

        // 修改群名称
        binding.itemGroupName.clickNoRepeat {
            // With mTeamInfo still null the comparison is false and only the notice dialog
            // appears.
            if (getMyAccount() == mTeamInfo?.creator) {
                showModifyGroupNameDialog()
            } else {
                CustomDialog.Builder(mContext)
                    .initData(content = "只有管理员可以修改剧组名称")
                    .initCancelAction(null)
                    .show()
            }
        }

        // 显示群简介
        binding.itemGroupDescription.clickNoRepeat {
            showModifyGroupDescriptionDialog()
        }

        // 免打扰
        binding.itemNoDisturb.getRightIcon().clickNoRepeat {
            // If isDisturb is true it requests All, otherwise Mute. Neither isDisturb nor the icon
            // is flipped here; they change only when updateViewByData runs again with new team
            // data.
            TeamManager.muteTeam(
                contactId,
                if (isDisturb) TeamMessageNotifyTypeEnum.All else TeamMessageNotifyTypeEnum.Mute
            )
        }

        // 举报
        binding.itemReport.clickNoRepeat {
            showReportDialog()
        }

        // 清楚聊天记录
        binding.itemClearChatRecord.clickNoRepeat {
            CustomDialog.Builder(mContext)
                .initData("确定清空消息吗")
                .initConfirmAction("清空")
                .setOnActionClickListener(object : OnActionClickListener {
                    override fun onConfirmClick() {
                        // This fragment's own msgEvent observer treats "clearGroupMessage" as a
                        // no-op, so the actual clearing depends on another observer of msgEvent.
                        viewModel.defUI.msgEvent.postValue(Message(0, "clearGroupMessage"))
                    }
                })
                .show()
        }

        // 解散、退出家族
        binding.btnDismissGroup.clickNoRepeat {
            // The creator is offered removeGroup; everyone else gets leaveKinGroup, and both
            // results arrive through the responses observed in observe().
            if (getMyAccount() == mTeamInfo?.creator) {
                CustomDialog.Builder(mContext)
                    .initData("解散后,家族将不存在,所有数据都会被清除,无法恢复")
                    .initConfirmAction("解散")
                    .setOnActionClickListener(object : OnActionClickListener {
                        override fun onConfirmClick() {
                            viewModel.removeGroup(contactId)
                        }
                    })
                    .show()
            } else {
                CustomDialog.Builder(context)
                    .initData("为了保证用户体验，不可提前退出")
                    .initConfirmAction("退出")
                    .setOnActionClickListener(object : OnActionClickListener {
                        override fun onConfirmClick() {
                            viewModel.leaveKinGroup(contactId)
                        }
                    })
                    .show()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's current data, which getGroupMemberList replaces
        // wholesale.
        val item = memberAdapter.data[position]

        // 跳转到个人详细资料
        val bundle = Bundle().apply {
            putString("memberTid", item.tid)
            putString("memberTeamNick", item.teamNick)
            putString("memberAccount", item.account)
            // Null when team info has not loaded yet.
            putString("teamCreator", mTeamInfo?.creator)
        }
        navigateWithLogin(R.id.action_kinGroupSettingFragment_to_kinGroupMemberFragment, bundle)
    }

    /**
     * 显示群简介
     */
    private fun showModifyGroupDescriptionDialog() {
        CustomDialog.Builder(mContext)
            .initData(
                content = if (TextUtils.isEmpty(mTeamInfo?.introduce)) "未设置" else mTeamInfo?.introduce
            )
            .initCancelAction(null)
            .show()
    }

    /**
     * 修改群昵称
     */
    private fun showModifyNicknameDialog() {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_dialog_setting_role_name, null
        )
        val etContent = view.findViewById<AppCompatEditText>(R.id.etContent)

        // 回显
        myTeamInfo?.let {
            etContent.setText(it.teamNick)
            etContent.setSelection(it.teamNick?.length ?: 0)
        }

        UIDialog.Builder(context)
            .setCustomView(view)
            .setTitle("修改角色名称")
            .setOnClickListener(R.id.tv_ui_cancel, object : BaseDialog.OnClickListener<View?> {
                override fun onClick(dialog: BaseDialog, view: View?) {
                    dialog.dismiss()
                }

            })
            .setOnClickListener(R.id.tv_ui_confirm, object : BaseDialog.OnClickListener<View?> {
                override fun onClick(dialog: BaseDialog, view: View?) {
                    val nickName = etContent.text.toString().trim()
                    if (TextUtils.isEmpty(nickName)) {
                        "请输入名称".toast()
                        return
                    }
                    // The limit applies to the trimmed text, so a 12-character name toasts and
                    // leaves the dialog open. The dialog then closes right after the update
                    // request, without waiting for any result. The nickname row changes only when
                    // getGroupMemberList runs again.
                    if (nickName.length > 11) {
                        "昵称太长了，请重新修改".toast()
                        return
                    }
                    TeamManager.updateMyTeamNick(contactId, nickName)
                    dialog.dismiss()
                }

            })
            .setCanceledOnTouchOutside(false)
            .show()

        // The keyboard request is delayed 300 ms so that it runs after show() has displayed the
        // dialog's edit field.
        postDelayed({
            KeyboardUtils.showSoftInput(etContent)
        }, 300)
    }

    /**
     * 修改群名称
     */
    private fun showModifyGroupNameDialog() {
        val views = LayoutInflater.from(context).inflate(
            R.layout.layout_dialog_create_group, null
        )
        var groupName = mTeamInfo?.name
        // A missing team or a null name both become "" so the later length check cannot hit null.
        if (mTeamInfo == null || groupName == null) {
            groupName = ""
        }
        val etContent = views.findViewById<AppCompatEditText>(R.id.etContent)
        // The prefill is cut to 15 characters, so a 20-character name shows only its first 15.
        // Confirm itself rejects only blank input.
        val defGroupName = if (TextUtils.isEmpty(groupName)) "" else {
            if (groupName.length > 15) groupName.substring(0, 15)
            else groupName
        }
        etContent.setText(defGroupName)
        etContent.setSelection(etContent.text.toString().length) // 光标移动到末尾
        UIDialog.Builder(mContext)
            .setCustomView(views)
            .setTitle("剧组名称")
            .setOnClickListener(R.id.tv_ui_cancel, object : BaseDialog.OnClickListener<View?> {
                override fun onClick(dialog: BaseDialog, view: View?) {
                    dialog.dismiss()
                }

            })
            .setOnClickListener(R.id.tv_ui_confirm, object : BaseDialog.OnClickListener<View?> {
                override fun onClick(dialog: BaseDialog, view: View?) {
                    val content = etContent.text.toString().trim()
                    if (TextUtils.isEmpty(content)) {
                        "剧组名称不能为空且长度不能大于15个字符".toast()
                        return
                    }
                    // The dialog stays open until onSuccess; only then are the keyboard hidden,
                    // the toast shown and the dialog dismissed. No failure path is handled here.
                    TeamManager.updateTeamName(contactId, content, object : UpdateTeamCallback {
                        override fun onSuccess() {
                            hideSoftInput()
                            "修改成功".toast()
                            dialog.dismiss()
                        }
                    })
                }

            })
            .setCanceledOnTouchOutside(false)
            .show()
        // Same 300 ms keyboard delay as in the nickname dialog.
        postDelayed({
            KeyboardUtils.showSoftInput(etContent)
        }, 300)
    }

    /**
     * 查询群成员列表
     */
    private fun getGroupMemberList() {
        TeamManager.queryMemberList(contactId, object : MemberListCallback {
            override fun onSuccess(result: List<TeamMember>) {
                // Replaces the whole list rather than merging, which is why every refresh path
                // simply calls this method again.
                memberAdapter.setList(result)
                // My own row is the first member whose account matches mine. It feeds the nickname
                // row and the nickname dialog prefill.
                myTeamInfo = result.firstOrNull { it.account == getMyAccount() }
                binding.itemMyGroupNickname.setRightTitle(myTeamInfo?.teamNick)
            }
        })
    }

    private fun updateViewByData() {
        // Hands the loaded Team to other observers of the shared msgEvent. This fragment's own
        // observer ignores "updateTeamInfo".
        viewModel.defUI.msgEvent.postValue(Message(0, "updateTeamInfo", obj = mTeamInfo))
        // A null mTeamInfo yields false, so the switch shows off.
        isDisturb = mTeamInfo?.messageNotifyType == TeamMessageNotifyTypeEnum.Mute
        binding.itemGroupName.setRightTitle(mTeamInfo?.name)
        binding.itemGroupDescription.setRightTitle(
            if (TextUtils.isEmpty(mTeamInfo?.introduce)) "未设置" else mTeamInfo?.introduce
        )
        binding.itemNoDisturb.setRightIcon(
            if (isDisturb) R.drawable.icon_switch_on else R.drawable.icon_switch_off
        )
        // Uses the same creator comparison as the click handler, so the label and the action stay
        // consistent.
        binding.btnDismissGroup.text = if (getMyAccount() == mTeamInfo?.creator) "解散家族" else "退出家族"
    }

    private val teamUpdateObserver = object : Observer<List<Team>> {
        override fun onEvent(t: List<Team>?) {
            // The callback may carry several teams; only entries whose id equals contactId are
            // applied, and each match re-renders.
            t?.forEach {
                if (contactId == it.id) {
                    mTeamInfo = it
                    updateViewByData()
                }
            }
        }
    }

    private val memberUpdateObserver = object : Observer<List<TeamMember>> {
        override fun onEvent(t: List<TeamMember>?) {
            // A null or empty batch is ignored. Any non-empty change triggers a full refetch
            // instead of patching single rows.
            if (t?.isNotEmpty() == true) {
                getGroupMemberList()
            }
        }
    }

    override fun onDestroy() {
        // Unregistering stops NIM callbacks from reaching this fragment and its binding after it
        // is destroyed.
        TeamManager.observeTeamUpdate(teamUpdateObserver, false)
        TeamManager.observeMemberUpdate(memberUpdateObserver, false)
        super.onDestroy()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Pushes the view with id actionBar below the status bar and tints the bar with the main
        // background color.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
