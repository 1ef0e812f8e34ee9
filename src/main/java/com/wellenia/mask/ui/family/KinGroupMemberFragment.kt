/*
 * Shows one team member's profile: it fetches the member's user info, fills the nickname, gender
 * and in-team name rows, and shows the remove and block rows only to the team creator viewing
 * someone else. init registers the LiveData observers and click handlers, starts the user-info
 * fetch, and subscribes an observer that keeps the in-team name row current. onDestroyView removes
 * that subscription. Remove and block requests go through KinGroupViewModel, and a successful
 * removal shows its message and navigates back. Only the current user's own entry opens the rename
 * dialog, which saves through TeamManager.updateMyTeamNick.
 */
package com.wellenia.mask.ui.family

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import com.blankj.utilcode.util.KeyboardUtils
import com.calrolix.library.base.BaseDialog
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.dialog.UIDialog
import com.calrolix.library.utils.Param
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentKinGroupMemberBinding
import com.wellenia.mask.nim.callback.UserInfoCallback
import com.wellenia.mask.nim.manager.TeamManager
import com.wellenia.mask.nim.manager.UserInfoManager
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.viewmodel.KinGroupViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class KinGroupMemberFragment : MaskBaseFragment<FragmentKinGroupMemberBinding>() {

    /**
     * In-team name passed in: it is the first text of the remark row and prefills the rename
     * dialog. The update observer changes the row but not this field.
     */
    @Param
    private var memberTeamNick: String? = null

    /**
     * 群成员账号
     */
    @Param
    lateinit var memberAccount: String

    @Param
    lateinit var memberTid: String

    /**
     * Compared with getMyAccount() in updateViewByData to decide whether the remove and block rows
     * are visible.
     */
    @Param
    private var teamCreator: String? = null

    internal val viewModel: KinGroupViewModel by viewModel()

    override fun getLayoutId(): Int? {
        return R.layout.fragment_kin_group_member
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        observe()
        onClick()

        // The view is filled only in onSuccess, so if the fetch does not succeed the rows keep
        // their layout defaults.
        UserInfoManager.fetchUserInfo(memberAccount, object : UserInfoCallback {
            override fun onSuccess(userInfo: NimUserInfo) {
                updateViewByData(userInfo)
            }
        })

        //更新成员信息
        TeamManager.observeMemberUpdate(memberUpdateObserver)
    }

    /**
     * As a property initializer this object exists when the fragment is built, so it is ready
     * before init registers it.
     */
    private val memberUpdateObserver = object : Observer<List<TeamMember>> {
        override fun onEvent(t: List<TeamMember>?) {
            t?.forEach {
                // Update batches can cover many members; only entries for this account touch the
                // row, and when there are several the last one wins.
                if (it.account == memberAccount) {
                    binding.itemPlotRemark.setRightTitle(it.teamNick)
                }
            }
        }
    }

    private fun observe() {

        viewModel.errorResponse.observe(this) {
            handleErrorResponse(it)
        }
        // 踢出族群成功
        viewModel.kickKinGroupResponse.observe(this) {
            toast(it)
            navigateBack()
        }
    }

    private fun updateViewByData(userInfo: NimUserInfo) {
        binding.itemPlotRemark.rightTitle = memberTeamNick
        // 昵称只显示账号的后 8 位
        if (userInfo.account.length > 8) {
            // For a 12-character account, substring(4, 12) keeps the last 8 characters; accounts
            // of 8 or fewer characters leave the row as the layout set it.
            binding.itemNickname.rightTitle =
                userInfo.account.substring(userInfo.account.length - 8, userInfo.account.length)
        }

        val genderEnum = userInfo.genderEnum
        // Any value other than MALE or FEMALE, null included, shows as unknown.
        binding.itemGender.rightTitle = when (genderEnum) {
            GenderEnum.MALE -> "男"
            GenderEnum.FEMALE -> "女"
            else -> "未知"
        }
        // 只有是自己是创建者，而且对方不是自己，才能踢人加黑
        val canOperate = teamCreator == getMyAccount() && memberAccount != getMyAccount()
        // Both destructive rows share one flag, so they are always shown or hidden together.
        binding.itemRemovePlot.isVisible = canOperate
        binding.itemBlock.isVisible = canOperate
    }

    private fun onClick() {

        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }

        binding.itemPlotRemark.clickNoRepeat {
            // updateMyTeamNick can only change the caller's own name, so other members get an
            // explanation dialog instead.
            if (getMyAccount() == memberAccount) {
                showModifyNicknameDialog()
            } else {
                CustomDialog.Builder(context)
                    .initData(null, "角色名称只支持自己修改")
                    .initCancelAction(null)
                    .show()
            }
        }
        // 拉黑家族成员
        binding.itemBlock.clickNoRepeat {
            CustomDialog.Builder(context)
                .initData("拉黑后将该成员踢出家族，且无法再加入您的家族")
                .initConfirmAction("拉黑")
                .setOnActionClickListener(object : OnActionClickListener {
                    override fun onConfirmClick() {
                        viewModel.addBlacklist(memberAccount, memberTid)
                    }
                })
                .show()
        }
        // 将该成员移出家族
        binding.itemRemovePlot.clickNoRepeat {
            CustomDialog.Builder(mContext)
                .initData("确定把该成员移出家族吗？")
                .setOnActionClickListener(object : OnActionClickListener {
                    override fun onConfirmClick() {
                        viewModel.kickKinGroup(memberTid, memberAccount)
                    }
                }).show()
        }
    }

    private fun showModifyNicknameDialog() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_dialog_setting_role_name, null)
        val etContent = view.findViewById<AppCompatEditText>(R.id.etContent)
        memberTeamNick?.let {
            etContent.setText(it)
            etContent.setSelection(it.length)
        }
        UIDialog.Builder(context)
            .setCustomView(view)
            .setTitle("修改角色名称")
            .setOnClickListener(R.id.tv_ui_cancel, object : BaseDialog.OnClickListener<View> {
                override fun onClick(dialog: BaseDialog, v: View) {
                    dialog.dismiss()
                }
            })
            .setOnClickListener(R.id.tv_ui_confirm, object : BaseDialog.OnClickListener<View> {
                override fun onClick(dialog: BaseDialog, v: View) {
                    // Trimming means input made only of spaces counts as empty and is rejected;
                    // the early return leaves the dialog open.
                    val nickname = etContent.text.toString().trim()
                    if (TextUtils.isEmpty(nickname)) {
                        toast("请输入名称")
                        return
                    }
                    // This screen does not set the row here; the new name reaches it only through
                    // memberUpdateObserver.
                    TeamManager.updateMyTeamNick(memberTid, nickname)
                    dialog.dismiss()
                }
            })
            .setCanceledOnTouchOutside(false)
            .show()

        // The keyboard is requested 300 ms after show() instead of at once, after the dialog has
        // been put on screen.
        postDelayed(Runnable {
            KeyboardUtils.showSoftInput(etContent)
        }, 300)
    }

    override fun onDestroyView() {
        //取消更新
        TeamManager.observeMemberUpdate(memberUpdateObserver, false)
        super.onDestroyView()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()

        // titleBarMarginTop moves the action bar below the status bar so the two do not overlap.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }
}
