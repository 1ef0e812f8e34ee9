/*
 * Shows one team member's profile (role name, shortened account, gender) and offers actions to
 * edit the role name, block the member or remove them. init wires the click handlers first, then
 * fetches the user info asynchronously and fills the rows through updateViewByData. It also
 * registers memberUpdateObserver so that later team-nick changes refresh the role-name row. The
 * @Param fields supply the member account, team id, creator and current nick, and must be filled
 * before init runs. onDestroyView unregisters the same observer instance that init registered.
 */
package com.wellenia.mask.ui.message

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.dialog.UIDialog
import com.calrolix.library.utils.Param
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentGroupMemberBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.nim.callback.RemoveMembersCallback
import com.wellenia.mask.nim.callback.UserInfoCallback
import com.wellenia.mask.nim.manager.TeamManager
import com.wellenia.mask.nim.manager.UserInfoManager
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.viewmodel.ChatViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupMemberFragment : MaskBaseFragment<FragmentGroupMemberBinding>() {

    /**
     * Account of the member being shown. It is compared with getMyAccount() to decide whether the
     * role name can be edited and whether block and remove appear.
     */
    @Param
    lateinit var memberAccount: String

    @Param
    private var memberTeamNick: String? = null

    /**
     * Account of the team creator. Block and remove are offered only when it equals the current
     * user's account.
     */
    @Param
    private var teamCreator: String? = null

    /**
     * Team id passed to the blacklist, remove and nick-update calls.
     */
    @Param
    lateinit var memberTid: String

    private val viewModel: ChatViewModel by viewModel()

    override fun getLayoutId(): Int? {
        return R.layout.fragment_group_member
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        onClick()
        UserInfoManager.fetchUserInfo(memberAccount, object : UserInfoCallback {
            override fun onSuccess(userInfo: NimUserInfo) {
                updateViewByData(userInfo)
            }
        })
        // The unregister in onDestroyView passes this same field instance, so the two calls pair
        // up.
        TeamManager.observeMemberUpdate(memberUpdateObserver)
    }

    private fun updateViewByData(userInfo: NimUserInfo) {
        binding.itemPlotRemark.setRightTitle(memberTeamNick)
        val account = userInfo.account
        // The nickname row shows the last 8 characters of the account
        if (account.length > 8) {
            // For an account "user_12345678" (13 chars) this is substring(5, 13) = "12345678". An
            // account of 8 or fewer characters leaves the row as laid out.
            binding.itemNickname.setRightTitle(
                account.substring(account.length - 8, account.length)
            )
        }
        // Any gender other than male or female falls into the else label.
        val gender = when (userInfo.genderEnum) {
            GenderEnum.MALE -> "男"
            GenderEnum.FEMALE -> "女"
            else -> "未知"
        }
        binding.itemGender.setRightTitle(gender)
        val isOwner = teamCreator == getMyAccount()
        // The creator sees block and remove only for other members, never for their own entry.
        val showBlockAndKickout = isOwner && memberAccount != getMyAccount()
        binding.itemRemovePlot.visibility = if (showBlockAndKickout) View.VISIBLE else View.GONE
        binding.itemBlock.visibility = if (showBlockAndKickout) View.VISIBLE else View.GONE
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.itemPlotRemark.clickNoRepeat {
            // Only the member themselves may edit the role name. Everyone else gets an information
            // dialog with just a cancel action.
            if (getMyAccount() == memberAccount) {
                showModifyNicknameDialog()
            } else {
                CustomDialog.Builder(context)
                    .initData(title = "角色名称只支持自己修改")
                    .initCancelAction(null)
                    .show()
            }
        }
        binding.itemBlock.clickNoRepeat {
            CustomDialog.Builder(context)
                .initData("拉黑后将该成员踢出群聊，且无法再加入您的招募")
                .initConfirmAction("拉黑")
                .setOnActionClickListener(object : OnActionClickListener {
                    override fun onConfirmClick() {
                        // The team id is passed along with the account. What happens to team
                        // membership is left to the view model.
                        viewModel.addBlacklist(memberAccount, memberTid)
                    }
                })
                .show()
        }
        binding.itemRemovePlot.clickNoRepeat {
            CustomDialog.Builder(mContext)
                .initData("确定把该成员移出剧组吗？")
                .setOnActionClickListener(object : OnActionClickListener {
                    override fun onConfirmClick() {
                        TeamManager.removeMembers(
                            memberTid,
                            arrayListOf(memberAccount),
                            object : RemoveMembersCallback {
                                override fun onSuccess() {
                                    // Before leaving the screen, this emits a message event with
                                    // code 0 so observers of defUI.msgEvent can react to the
                                    // removal. postValue delivers it on the main thread even if
                                    // this callback runs on another thread.
                                    viewModel.defUI.msgEvent.postValue(Message(0, "removeFromPlot"))
                                    toast("移出成功")
                                    navigateBack()
                                }
                            }
                        )
                    }
                })
                .show()
        }
    }

    private fun showModifyNicknameDialog() {
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.layout_dialog_setting_role_name, null)
        val etContent = dialogView.findViewById<AppCompatEditText>(R.id.etContent)
        // Prefills the field with the current nick and puts the cursor at its end.
        if (memberTeamNick != null) {
            etContent.setText(memberTeamNick)
            etContent.setSelection(memberTeamNick!!.length)
        }
        UIDialog.Builder(context)
            .setCustomView(dialogView)
            .setTitle("修改角色名称")
            .setOnClickListener(
                R.id.tv_ui_cancel,
                BaseDialog.OnClickListener { baseDialog: BaseDialog, _: View? ->
                    baseDialog.dismiss()
                })
            .setOnClickListener(R.id.tv_ui_confirm, BaseDialog.OnClickListener { baseDialog, _ ->
                val content: String = etContent.text.toString().trim()
                // Input that is blank or only whitespace is rejected after trimming, and the
                // dialog stays open.
                if (TextUtils.isEmpty(content)) {
                    toast("请输入名称")
                    return@OnClickListener
                }
                // Updates the current user's own team nick. The dialog is only reachable when
                // memberAccount is the current user, and memberUpdateObserver then refreshes the
                // row.
                TeamManager.updateMyTeamNick(memberTid, content)
                baseDialog.dismiss()
            })
            .setCanceledOnTouchOutside(false)
            .show()
        // The 300 ms delay gives the dialog time to show before the keyboard is requested for the
        // field.
        postDelayed({
            KeyboardUtils.showSoftInput(etContent)
        }, 300)
    }

    /**
     * Receives batches of updated members. Only entries whose account matches memberAccount change
     * the role-name row, and the team id is not checked.
     */
    private val memberUpdateObserver = Observer<List<TeamMember>> { t ->
        for (teamMember in t) {
            if (teamMember.account == this.memberAccount) {
                binding.itemPlotRemark.setRightTitle(teamMember.teamNick)
            }
        }
    }

    override fun onDestroyView() {
        // Unregistered before super so the observer stops writing to binding once the view is
        // gone.
        TeamManager.observeMemberUpdate(memberUpdateObserver, false)
        super.onDestroyView()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Offsets the action bar below the status bar and sets the status bar colour.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
