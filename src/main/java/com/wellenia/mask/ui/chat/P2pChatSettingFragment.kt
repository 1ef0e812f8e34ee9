/*
 * Settings screen for a one-to-one chat with the account held in contactId, offering add friend,
 * blacklist, a mute switch, report and clear history. init reads the notify state from
 * FriendManager into isDisturb, draws the switch, then wires the clicks and the observers. Results
 * reach other screens as Message events posted on the view model's defUI.msgEvent, tagged "block",
 * "updateMsgNotify" or "clearP2PMessage". isDisturb is the only local state, and it changes only
 * in the success callback of the mute request.
 */
package com.wellenia.mask.ui.chat

import android.os.Bundle
import androidx.lifecycle.Observer
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.utils.Param
import com.gyf.immersionbar.ImmersionBar
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentP2pChatSettingBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.nim.callback.NotifyCallback
import com.wellenia.mask.nim.manager.FriendManager
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.viewmodel.ChatViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 单聊设置页面
 */
class P2pChatSettingFragment : MaskBaseFragment<FragmentP2pChatSettingBinding>() {
    @Param
    private lateinit var contactId: String //对方的账号
    private var isDisturb = false //是否免打扰
    val viewModel: ChatViewModel by viewModel()

    override fun getLayoutId(): Int? {
        return R.layout.fragment_p2p_chat_setting
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // isDisturb is the inverse of the notify flag: if notify is true, isDisturb is false and
        // the switch is drawn off.
        isDisturb = !FriendManager.isNeedMessageNotify(contactId)
        initData()
        onClick()
        observe()
    }

    private fun initData() {
        updateViewByData()
    }

    /**
     * 监听数据变化
     */
    private fun observe(){
        viewModel.errorResponse.observe(this@P2pChatSettingFragment, Observer { handleErrorResponse(it)})
        // On a blacklist result, this shows the response text, posts a "block" event carrying
        // contactId, and then leaves the page.
        viewModel.addBlacklistResponse.observe(this@P2pChatSettingFragment, Observer {
            toast(it)
            viewModel.defUI.msgEvent.postValue(Message(
                code = 0,
                msg = "block",
                obj = contactId
            ))
            navigateBack()
        })
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat { navigateBack() }
        //添加好友
        binding.itemAddFriend.clickNoRepeat {
            CustomDialog.Builder(mContext)
                .initData("确定向其发送好友申请？")
                .setOnActionClickListener(object : OnActionClickListener{
                    override fun onConfirmClick() {
                        // The friend check runs only on confirm. An existing friend gets a toast
                        // and no request is sent.
                        if (FriendManager.isMyFriend(contactId)) {
                            toast("对方已是您的好友")
                        } else {
                            FriendManager.addFriend(contactId)
                        }
                    }
                })
                .show()
        }
        //屏蔽主页
        binding.itemBlock.clickNoRepeat {
            CustomDialog.Builder(mContext)
                .initData("拉黑后将删除会话清除消息，且无法收到对方消息")
                .initConfirmAction("拉黑")
                .setOnActionClickListener(object : OnActionClickListener{
                    override fun onConfirmClick() {
                        // The blacklist result is handled in the addBlacklistResponse observer set
                        // up in observe, not here.
                        viewModel.addBlacklist(contactId)
                    }
                })
                .show()
        }
        //消息免打扰
        val disturbIcon = binding.itemNoDisturb.getRightIcon()
        // Only the row's right icon toggles mute, not the whole row.
        disturbIcon.clickNoRepeat {
            handleMuteStatus()
        }
        //举报主页
        binding.itemReport.clickNoRepeat {
            val bundle = Bundle()
            // The report screen receives the contact under the "memberId" key.
            bundle.putString("memberId", contactId)
            navigateWithLogin(R.id.action_p2pChatSettingFragment_to_reportMemberFragment, bundle)
        }
        //清空聊天记录
        binding.itemClearChatRecord.clickNoRepeat {
            CustomDialog.Builder(mContext)
                .initData("确定清空消息吗")
                .initConfirmAction("清空")
                .setOnActionClickListener(object : OnActionClickListener{
                    override fun onConfirmClick() {
                        // The toast appears at once. Clearing itself is left to whoever receives
                        // the "clearP2PMessage" event.
                        toast("已清空")
                        viewModel.defUI.msgEvent.postValue(Message(0, "clearP2PMessage"))
                    }
                })
                .show()
        }
    }

    /**
     * 消息免打扰的处理
     */
    private fun handleMuteStatus() {
        // Sends the current isDisturb value. Only onSuccess is overridden, so without a success
        // callback the flag and the icon stay unchanged.
        FriendManager.setMessageNotify(contactId, isDisturb, object :
            NotifyCallback {
            override fun onSuccess() {
                //通知聊天页面
                viewModel.defUI.msgEvent.postValue(
                    Message(
                    code = 0,
                    msg = "updateMsgNotify",
                    obj = contactId
                )
                )
                // The flag flips only after success, so the switch follows the confirmed state,
                // for example from off to on after a successful mute.
                isDisturb = !isDisturb
                updateViewByData()
            }
        })
    }

    private fun updateViewByData() {
        binding.itemNoDisturb.setRightIcon(if (isDisturb) {
            R.drawable.icon_switch_on
        } else {
            R.drawable.icon_switch_off
        })
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Offsets the actionBar view below the status bar and colours the status bar to match the
        // page background.
        ImmersionBar.with(this)
            .run {
                titleBarMarginTop(R.id.actionBar)
                statusBarColor(R.color.bg_color_main)
                init()
            }
    }
}
