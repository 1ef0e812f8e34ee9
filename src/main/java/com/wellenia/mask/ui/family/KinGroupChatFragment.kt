/*
 * Runs one team chat screen, with contactId as the session id. On init it checks the cached user
 * for disable or ban flags, and only a usable account gets initView, which loads the team and
 * wires up the list. Click handlers, ViewModel observers, history loading and the NIM receive and
 * revoke observers are set up in every case. Text, narrator text, dice and image sends share one
 * isSendingMessage guard. Sent messages are appended to the adapter only from the success
 * callback. Observers registered in init are removed in onDestroy, and the chatting-account marker
 * is set in onResume and cleared in onDestroyView.
 */
package com.wellenia.mask.ui.family

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.VibrateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.utils.InputTextHelper
import com.calrolix.library.utils.Param
import com.gyf.immersionbar.ktx.immersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentKinGroupChatBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.nim.callback.DownloadCallback
import com.wellenia.mask.nim.callback.HistoryMessageCallback
import com.wellenia.mask.nim.callback.MemberListCallback
import com.wellenia.mask.nim.callback.RevokeMessageCallback
import com.wellenia.mask.nim.callback.SendMessageCallback
import com.wellenia.mask.nim.callback.SendTipMessageCallback
import com.wellenia.mask.nim.callback.TeamInfoCallback
import com.wellenia.mask.nim.manager.ChatManager
import com.wellenia.mask.nim.manager.ConversationManager
import com.wellenia.mask.nim.manager.TeamManager
import com.wellenia.mask.ui.dialog.AtListBottomSheet
import com.wellenia.mask.ui.dialog.CommonWordsBottomSheet
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.ImageReviewDialog
import com.wellenia.mask.ui.dialog.KinGroupInviteCodeDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.dialog.callback.OnAtMemberClickListener
import com.wellenia.mask.ui.dialog.callback.OnCommonWordsClickListener
import com.wellenia.mask.ui.family.adapter.KinGroupChatMessageAdapter
import com.wellenia.mask.utils.DinkUtil
import com.wellenia.mask.utils.GlideEngine
import com.wellenia.mask.viewmodel.ChatViewModel
import com.wellenia.mask.viewmodel.KinGroupViewModel
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.OutputStreamWriter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The adapter reports taps on the four child views registered in initView back to
 * onItemChildClick.
 */
class KinGroupChatFragment : MaskBaseFragment<FragmentKinGroupChatBinding>(), OnItemChildClickListener {

    /**
     * Team id used for every query, send and event payload. It is lateinit, so reading it before
     * assignment throws, and the lazy adapter reads it on first access.
     */
    @Param
    lateinit var contactId: String

    private val viewModel: ChatViewModel by viewModel()
    private val kinGroupViewModel: KinGroupViewModel by viewModel()
    /**
     * Built on first access, from initView or from a history or observer callback. From then on it
     * holds every message shown, and all positions and scroll targets are taken from its data.
     */
    private val adapter: KinGroupChatMessageAdapter by lazy { KinGroupChatMessageAdapter(contactId) }
    /**
     * Created on the first preview and reused after that. It is kept as a field so
     * revokeMessageObserver can close it when the message it shows is revoked.
     */
    private var imageReviewDialog: ImageReviewDialog.Builder? = null
    /**
     * Filled on the first @ tap, leaving out myAccount. It is fetched again only while it is
     * empty, so later joins or leaves are not reflected.
     */
    private var groupMemberList = arrayListOf<TeamMember>() //去除自己的群成员列表
    private val commonWordsBottomSheetBuilder by lazy { CommonWordsBottomSheet.Builder(mContext) }
    private var loadingDialog: QMUITipDialog? = null //加载弹窗

    /**
     * Toggled by btnNarrator. It decides the send button text and hint, and whether
     * sendTextMessage adds the narrator prefix and extension.
     */
    private var isNarrator = false //是否为旁白
    private var teamInfo: Team? = null
    /**
     * One flag for all three send paths. It is set before the SDK call and cleared in both
     * onSuccess and onFailed, so a second send while one is pending only shows a toast.
     */
    private var isSendingMessage = false //是否正在发送消息

    override fun getLayoutId(): Int? {
        return R.layout.fragment_kin_group_chat
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // A null cached user and a user with disable or banned equal to 1 both get the blocking
        // dialog. In both cases initView is skipped, so the RecyclerView gets no adapter or layout
        // manager.
        if (viewModel.repo.userBean.value == null) {
            showChatDisabledDialog("获取用户信息失败，暂时无法聊天")
        } else viewModel.repo.userBean.value?.let {
            if (it.disable == 1 || it.banned == 1) showChatDisabledDialog("您的帐号严重违反社区规则，已被封禁！") else initView()
        }
        onClick()
        observe()
        requestHistoryMessageData()
        ChatManager.observeReceiveMessage(receiveMessageObserver)
        ChatManager.observeRevokeMessage(revokeMessageObserver)
    }

    private fun initView() {
        // Only a team with isMyTeam set is kept in teamInfo. The invite icon is shown only to the
        // creator, and INVISIBLE keeps its space in the bar. The callback has only onSuccess, so
        // on failure teamInfo stays null and creator-only actions stay off.
        TeamManager.queryTeam(contactId, object : TeamInfoCallback {
            override fun onSuccess(result: Team) {
                if (result.isMyTeam) {
                    teamInfo = result
                    binding.ivActionBarInvite.visibility =
                        if (result.creator == myAccount) View.VISIBLE else View.INVISIBLE
                    initActionBarView(teamInfo)
                } else {
                    toast("您不在该群")
                    // Tells other observers of msgEvent that this team must be dropped, passing
                    // contactId as obj, before leaving the screen.
                    viewModel.defUI.msgEvent.postValue(Message(0, "notInGroup", obj = contactId))
                    navigateBack()
                }
            }
        })
        // The rule tip is set only when both the app config and its tips are cached. Otherwise the
        // view keeps its layout text.
        viewModel.repo.appConfigBean.value?.let { appConfig ->
            appConfig.tips?.let { tip -> binding.tvTipText.text = tip.chatRuleTip }
        }
        // These four ids are exactly the ones onItemChildClick branches on. A new clickable child
        // needs both a registration here and a branch there.
        adapter.addChildClickViewIds(
            R.id.ivPortrait,
            R.id.tvNickname,
            R.id.tvMessage,
            R.id.tvCloseShake
        )
        adapter.setOnItemChildClickListener(this)
        binding.recyclerView.adapter = adapter
        // stackFromEnd keeps a short list pinned to the bottom, above the input bar.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity).apply { stackFromEnd = true }
        // Fires when the list's bottom edge moves up, for example from 1800 to 1000 px when the
        // keyboard opens. The post waits for that layout pass, then scrolls to the last item so it
        // stays visible. The size check skips an empty list.
        binding.recyclerView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                binding.recyclerView.post {
                    if (adapter.data.size > 0) {
                        binding.recyclerView.smoothScrollToPosition(adapter.data.size - 1)
                    }
                }
            }
        }
        InputTextHelper.with(activity)
            .addView(binding.etReply)
            .setMain(binding.tvSend)
            .build()
        // Applies the starting non-narrator state to the button, hint and send text.
        updateViewByData()
    }

    /**
     * 根据数据更新UI
     */
    private fun updateViewByData() {
        // Reads only isNarrator, so it must be called again after every toggle.
        binding.btnNarrator.setBackgroundResource(
            if (isNarrator) R.drawable.shape_btn_chat_narrator else R.drawable.shape_btn_chat_album
        )
        binding.etReply.hint = if (isNarrator) "请输入旁白内容" else "请输入聊天内容"
        binding.tvSend.text = if (isNarrator) "发送旁白" else "发送"
    }

    private fun observe() {
        //监听默认事件
        viewModel.defUI.msgEvent.observe(this) {
            when (it.msg) {
                "exitGroup" -> navigateBack()
                "dismissTeam" -> {
                    toast("该剧组已解散")
                    navigateBack()
                }
                "clearGroupMessage" -> {
                    ConversationManager.clearTeamChatMessage(contactId)
                    requestHistoryMessageData()
                    toast("已清空")
                }
                "updateTeamInfo" -> initActionBarView(it.obj as Team)
            }
        }
        // Both ViewModels route errors through the same handler and close the loading dialog. That
        // is how an invite-code or common-words request that fails ends its spinner.
        viewModel.errorResponse.observe(this, {
            handleErrorResponse(it)
            hideLoadingDialog()
        })
        kinGroupViewModel.errorResponse.observe(this, {
            handleErrorResponse(it)
            hideLoadingDialog()
        })
        viewModel.addBlacklistResponse.observe(this, {
            toast(it)
        })
        // The emitted value is ignored. The sheet reads repo.chatCommonWordsList, so the
        // repository must be updated before this LiveData fires.
        viewModel.commonWordsResponse.observe(this, {
            hideLoadingDialog()
            showCommonWordsBottomSheet()
        })
        viewModel.sendAtMessageResponse.observe(this, {
            // After an @ message is sent, the team is queried again for its current notify
            // setting. It vibrates for 300 ms when the type is All and isShock is not 0. A null
            // user or null isShock also counts as vibration on.
            TeamManager.queryTeam(contactId, object : TeamInfoCallback {
                override fun onSuccess(result: Team) {
                    //群消息提醒为全部且未关闭震动时震动
                    if (result.messageNotifyType == TeamMessageNotifyTypeEnum.All
                        && !(viewModel.repo.userBean.value?.isShock == 0)
                    ) VibrateUtils.vibrate(300L)
                }
            })
        })
        viewModel.modifyIsShockResponse.observe(this, {
            // Rebinds every row with payload 105, so the adapter can update part of each row
            // without a full rebind after the shake setting changes.
            adapter.notifyItemRangeChanged(0, adapter.data.size, 105)
        })
        kinGroupViewModel.genInviteCodeResponse.observe(this, {
            hideLoadingDialog()
            // The rule and note texts fall back to empty strings when the app config or its tips
            // are not cached.
            val remindInfo = viewModel.repo.appConfigBean.value?.tips?.kinGroupInviteRule ?: ""
            val registerInfo = viewModel.repo.appConfigBean.value?.tips?.kinGroupInviteNote ?: ""
            KinGroupInviteCodeDialog.Builder(mContext).initData(it, remindInfo, registerInfo).show()
        })
    }

    /**
     * Matches by uuid only, not by session. A revoked message open in the preview closes the
     * dialog first. Then the last list entry with that uuid is removed, and nothing happens if
     * none is found.
     */
    private val revokeMessageObserver: Observer<RevokeMsgNotification> = Observer {
        LogUtils.d("revokeMessageObserver msg:" + it.message + ";" + it.revokeAccount)
        //如果预览页面存在该消息，关闭页面
        if (imageReviewDialog?.getIMMessage()?.uuid == it.message.uuid) imageReviewDialog?.dismiss()
        val message = adapter.data.findLast {data -> data.uuid == it.message.uuid }
        message?.run {
            adapter.remove(this)
        }
    }

    //接收消息监听
    private val receiveMessageObserver: Observer<List<IMMessage>> = Observer {
        LogUtils.d("messageObserver")
        if (it.isNotEmpty() && it[0].sessionId == contactId) {
            adapter.addData(it)
            binding.recyclerView.smoothScrollToPosition(adapter.data.size - 1)
        }
    }

    /**
     * 初始化群信息
     */
    private fun initActionBarView(team: Team?) {
        // A null team leaves the name unchanged. The mute icon is cleared (resource 0) only when
        // the notify type is All, so any other type, or a null team, shows it.
        team?.run {
            binding.tvGroupName.text = name
        }
        binding.ivMute.setImageResource(
            if (team?.messageNotifyType == TeamMessageNotifyTypeEnum.All) 0
            else R.drawable.icon_chat_mute
        )
    }

    private fun onClick() {
        //返回上一页
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        binding.ivActionBarInvite.clickNoRepeat {
            // The spinner is closed by either the genInviteCodeResponse or the errorResponse
            // observer.
            showLoadingDialog()
            kinGroupViewModel.genInviteCode(contactId)
        }
        //跳转群设置
        binding.ivActionBarMore.clickNoRepeat {
            // The keyboard is hidden before leaving, and the settings screen gets the same
            // contactId under the key "contactId".
            hideSoftInput()
            val bundle = Bundle().apply {
                putString("contactId", contactId)
            }
            navigateWithLogin(R.id.action_kinGroupChatFragment_to_kinGroupSettingFragment, bundle)
        }
        //掷骰子
        binding.btnDice.clickNoRepeat {
            sendDiceMessage()
        }
        //发送文字信息
        binding.tvSend.clickNoRepeat {
            // Input is trimmed, so whitespace-only text counts as empty and is never sent.
            val text = binding.etReply.text.toString().trim()
            if (TextUtils.isEmpty(text)) toast("请输入内容") else sendTextMessage(text)
        }
        //发送图片
        binding.btnAlbum.clickNoRepeat {
            selectPicture()
        }
        //旁白模式
        binding.btnNarrator.clickNoRepeat {
            isNarrator = !isNarrator
            updateViewByData()
        }
        //@
        binding.btnAt.clickNoRepeat {
            // The first tap fetches the members and opens the sheet from the callback. Later taps
            // reuse the cached list. The callback has only onSuccess, so a failed fetch opens
            // nothing.
            if (groupMemberList.isEmpty()) {
                TeamManager.queryMemberList(contactId, object : MemberListCallback {
                    override fun onSuccess(result: List<TeamMember>) {
                        groupMemberList = ArrayList(result.filter { it.account != myAccount })
                        showAtListBottomSheet()
                    }
                })
            } else {
                showAtListBottomSheet()
            }
        }
        //常用语
        binding.btnCommonWords.clickNoRepeat {
            //判断是否有缓存
            if (viewModel.repo.chatCommonWordsList.value == null || viewModel.repo.chatCommonWordsList.value.isNullOrEmpty()) {
                requestCommonWords()
            } else showCommonWordsBottomSheet()

        }
    }

    /**
     * 子列表点击事件，包括头像、昵称、消息泡泡
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The parameter shadows the field, so this.adapter is used to index this fragment's typed
        // message list.
        val message = this.adapter.data[position]
        when (view.id) {
            R.id.ivPortrait, R.id.tvNickname -> {
                // Only the team creator gets the blacklist sheet, and only for incoming messages.
                // With teamInfo null, nothing opens.
                if (teamInfo?.creator == myAccount && message.direct == MsgDirectionEnum.In)
                    showHandleSelfBottomSheet(message)
            }
            R.id.tvCloseShake -> {
                // Flips isShock: 0 becomes 1, and anything else, null included, becomes 0. The
                // modifyIsShockResponse observer then refreshes the rows.
                viewModel.modifyIsShock(if (viewModel.repo.userBean.value?.isShock == 0) 1 else 0)
            }
            R.id.tvMessage -> {
                // Outgoing text opens the revoke sheet. Image or file messages open the
                // view/revoke sheet when outgoing and go straight to preview when incoming.
                // Incoming text and any other type do nothing.
                if (message.msgType == MsgTypeEnum.text && message.direct == MsgDirectionEnum.Out) {
                    showHandleSelfMessageBottomSheet(message)
                } else if (message.msgType == MsgTypeEnum.image || message.msgType == MsgTypeEnum.file) {
                    if (message.direct == MsgDirectionEnum.Out) {
                        showHandleSelfImageBottomSheet(message)
                    } else reviewImage(message)
                }
            }
        }
    }

    private fun requestCommonWords() {
        showLoadingDialog()
        viewModel.getCommonWords()
    }

    private fun showCommonWordsBottomSheet() {
        // The lazy builder is reused and loaded again with the current cached list each time.
        // Picked words go through sendTextMessage, so the narrator mode and the sending guard
        // apply. On success the input field is cleared even though it was not used.
        commonWordsBottomSheetBuilder.initData(viewModel.repo.chatCommonWordsList.value)
            .setOnActionClickListener(object : OnCommonWordsClickListener {
                override fun onRefresh() {
                    requestCommonWords()
                }

                override fun onSendWords(words: String) {
                    sendTextMessage(words)
                }
            })
            .show()
    }

    internal fun showAtListBottomSheet() {
        // Passes the filtered member list and the creator account, or an empty string when
        // teamInfo is null. A pick goes to sendAtMessage, whose response starts the vibration
        // check in observe.
        AtListBottomSheet.Builder(mContext)
            .initData(groupMemberList, teamInfo?.creator ?: "")
            .setOnActionClickListener(object : OnAtMemberClickListener {
                override fun onAtClick(account: String) {
                    viewModel.sendAtMessage(account, contactId)
                }
            }).show()
    }

    /**
     * 弹出他人头像气泡操作栏
     */
    private val otherHandleList = arrayListOf("拉黑")

    private fun showHandleSelfBottomSheet(message: IMMessage) {
        QMUIBottomSheet.BottomListSheetBuilder(mContext, false)
            .setSkinManager(QMUISkinManager.defaultInstance(mContext))
            .setGravityCenter(true)
            .setAddCancelBtn(true)
            .setAllowDrag(false)
            .setOnSheetItemClickListener { dialog, _, _, _ ->
                dialog.dismiss()
                // The listener ignores position because the sheet has a single item. It blacklists
                // the sender within this team, and the result is toasted by the
                // addBlacklistResponse observer.
                viewModel.addBlacklist(message.fromAccount, contactId)
            }
            .addItem(otherHandleList[0])
            .build()
            .show()
    }

    /**
     * 弹出消息是图片的气泡操作栏
     */
    private val selfImageHandleList = arrayListOf("查看", "撤回")

    private fun showHandleSelfImageBottomSheet(message: IMMessage) {
        QMUIBottomSheet.BottomListSheetBuilder(mContext, false)
            .setSkinManager(QMUISkinManager.defaultInstance(mContext))
            .setGravityCenter(true)
            .setAddCancelBtn(true)
            .setAllowDrag(false)
            .setOnSheetItemClickListener { dialog, _, position, _ ->
                dialog.dismiss()
                // Position 0 is the view item. Any other position can only be 1, which is revoke.
                if (position == 0) {
                    reviewImage(message)
                } else {
                    revokeMessage(message)
                }
            }
            .addItem(selfImageHandleList[0])
            .addItem(selfImageHandleList[1])
            .build()
            .show()
    }

    /**
     * 弹出自己消息气泡操作栏
     */
    private val selfMessageHandleList = arrayListOf("撤回")

    private fun showHandleSelfMessageBottomSheet(message: IMMessage) {
        QMUIBottomSheet.BottomListSheetBuilder(mContext, false)
            .setSkinManager(QMUISkinManager.defaultInstance(mContext))
            .setGravityCenter(true)
            .setAddCancelBtn(true)
            .setAllowDrag(false)
            .setOnSheetItemClickListener { dialog, _, _, _ ->
                dialog.dismiss()
                revokeMessage(message)
            }
            .addItem(selfMessageHandleList[0])
            .build()
            .show()
    }

    /**
     * 发送文字信息
     */
    private fun sendTextMessage(content: String) {
        if (isSendingMessage) {
            toast("正在发送")
        } else {
            isSendingMessage = true
            // Narrator text is sent with a visible prefix on its content and a remoteExtension
            // entry narrator=1 to mark it. The input is cleared and the message appended only on
            // success, so text from a failed send stays in the field.
            val message = if (isNarrator) {
                MessageBuilder.createTextMessage(contactId, SessionTypeEnum.Team, "旁白:$content").apply {
                    remoteExtension = hashMapOf(Pair("narrator", "1"))
                }
            } else {
                MessageBuilder.createTextMessage(contactId, SessionTypeEnum.Team, content)
            }
            ChatManager.sendTextMessage(message, object : SendMessageCallback {
                override fun onSuccess() {
                    isSendingMessage = false
                    binding.etReply.setText("")
                    adapter.addData(message)
                    binding.recyclerView.smoothScrollToPosition(adapter.data.size - 1)
                }

                override fun onFailed() {
                    isSendingMessage = false
                }
            })
        }
    }

    /**
     * 发送骰子消息
     */
    private fun sendDiceMessage() {
        if (isSendingMessage) {
            toast("正在发送")
        } else {
            isSendingMessage = true
            val message = MessageBuilder.createTextMessage(contactId, SessionTypeEnum.Team, "[骰子]").apply {
                // The face is drawn locally, from 1 to 6 inclusive, and sent as a string under
                // "random". A roll of 4 is sent as "4", and the text content is always the same
                // label.
                remoteExtension = hashMapOf(Pair("random", (1..6).random().toString()))
            }
            ChatManager.sendTextMessage(message, object : SendMessageCallback {
                override fun onSuccess() {
                    isSendingMessage = false
                    adapter.addData(message)
                    binding.recyclerView.smoothScrollToPosition(adapter.data.size - 1)
                }

                override fun onFailed() {
                    isSendingMessage = false
                }
            })
        }
    }

    /**
     * 请求撤回消息
     */
    private fun revokeMessage(message: IMMessage) {
        // On success the message is removed locally, then a tip message is sent. The tip is
        // appended only if its own send succeeds. There is no failure callback, so a failed revoke
        // leaves the list unchanged.
        ChatManager.revokeMessage(message, object : RevokeMessageCallback {
            override fun onSuccess() {
                adapter.remove(message)
                val tipMessage = MessageBuilder.createTipMessage(contactId, SessionTypeEnum.Team).apply {
                    content = "你撤回了一条消息"
                }
                ChatManager.sendTipMessage(tipMessage, object : SendTipMessageCallback {
                    override fun onSuccess() {
                        adapter.addData(tipMessage)
                        binding.recyclerView.scrollToPosition(adapter.data.size - 1)
                    }
                })
            }
        })
    }

    /**
     * 判断图片是否已经下载完成
     */
    private fun isOriginImageHasDownloaded(message: IMMessage): Boolean {
        // Image messages are cast to ImageAttachment and all others to FileAttachment. Callers
        // pass only image or file messages, and any other type would fail the cast.
        val attachment = if (message.msgType == MsgTypeEnum.image) (message.attachment as ImageAttachment)
        else message.attachment as FileAttachment
        // Both conditions must hold: the status is transferred and the attachment has a non-empty
        // local path.
        return (message.attachStatus == AttachStatusEnum.transferred
                && !TextUtils.isEmpty(attachment.path))
    }

    /**
     * 预览图片
     */
    private fun reviewImage(message: IMMessage) {
        // Only a downloaded attachment whose remoteExtension has messageType "1" is previewed. Its
        // file is read as text, base64-decoded into bitmap bytes and shown in the reused dialog.
        // Empty file content and any other type each show their own toast.
        if (isOriginImageHasDownloaded(message)) {
            val attachment = if (message.msgType == MsgTypeEnum.image) (message.attachment as ImageAttachment)
            else message.attachment as FileAttachment
            if (message.remoteExtension != null && message.remoteExtension["messageType"] == "1") {
                val data = FileIOUtils.readFile2String(FileUtils.getFileByPath(attachment.path))
                if (!TextUtils.isEmpty(data)) {
                    val bitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(data))
                    if (imageReviewDialog == null) imageReviewDialog = ImageReviewDialog.Builder(mContext)
                    imageReviewDialog?.initData(bitmap, message)?.show()
                } else toast("加载失败")
            } else toast("不支持的类型")
        } else {
            showLoadingDialog()
            // Not yet downloaded: show the spinner, download, then call reviewImage again only if
            // the status is now transferred. Otherwise the spinner closes and nothing more
            // happens.
            ChatManager.downloadAttachment(message, object : DownloadCallback {
                override fun onSuccess() {
                    hideLoadingDialog()
                    if (message.attachStatus == AttachStatusEnum.transferred) reviewImage(message)
                }

                override fun onError() {
                    hideLoadingDialog()
                }
            })
        }
    }

    //图片选择器
    private fun selectPicture() {
        // Gallery of images only, with a single selection. Compression is on, with a minimum
        // compress size of 300 and a quality of 90, before the result comes back.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isCompress(true)
            .minimumCompressSize(300)
            .compressQuality(90)
            .selectionMode(PictureConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    if (result != null && result.size > 0) {
                        // The whole picked file is read into memory, base64-encoded, passed
                        // through urlDecode, and written as text to the private file "data". Each
                        // pick overwrites that file. The file is then sent as a file message,
                        // which is the form reviewImage decodes on the other side.
                        val originPath = DinkUtil.getFilePath(result[0])
                        val file = FileUtils.getFileByPath(originPath)
                        val data = file.readBytes()
                        val base64Data = EncodeUtils.base64Encode2String(data)
                        val encodeData = EncodeUtils.urlDecode(base64Data)
                        try {
                            val outputStream = mContext.openFileOutput("data", Context.MODE_PRIVATE)
                            BufferedWriter(OutputStreamWriter(outputStream)).use {
                                it.write(encodeData)
                            }
                            val base64File = FileUtils.getFileByPath("${mContext.filesDir}/data")
                            sendImageMessage(base64File)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**发送图片消息
     */
    private fun sendImageMessage(file: File) {
        // Same guard as text and dice. The loading dialog covers the upload. The message is a file
        // message named after the file, and it is appended with an instant scroll only on success.
        if (isSendingMessage) {
            toast("正在发送")
        } else {
            isSendingMessage = true
            showLoadingDialog()
            val imageMessage = MessageBuilder.createFileMessage(contactId, SessionTypeEnum.Team, file, file.name)
            ChatManager.sendImageMessage(imageMessage, object : SendMessageCallback {
                override fun onSuccess() {
                    hideLoadingDialog()
                    isSendingMessage = false
                    adapter.addData(imageMessage)
                    binding.recyclerView.scrollToPosition(adapter.data.size - 1)
                }

                override fun onFailed() {
                    isSendingMessage = false
                    hideLoadingDialog()
                }
            })
        }
    }

    private fun requestHistoryMessageData() {
        // Replaces the whole list with the stored history. It is called on init and again after a
        // clear, so any messages appended earlier are dropped.
        ConversationManager.queryTeamHistoryMessage(contactId, object : HistoryMessageCallback {
            override fun onSuccess(result: List<IMMessage>?) {
                adapter.setList(result)
                binding.recyclerView.smoothScrollToPosition(adapter.data.size)
            }
        })
    }

    private fun showChatDisabledDialog(tip: String) {
        // A dialog with no cancel action. Confirm posts updateMemberInfo for other observers and
        // leaves the screen.
        CustomDialog.Builder(mContext)
            .initData(content = tip)
            .initCancelAction(null)
            .setOnActionClickListener(object : OnActionClickListener {
                override fun onConfirmClick() {
                    viewModel.defUI.msgEvent.postValue(Message(0, "updateMemberInfo"))
                    navigateBack()
                }
            })
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Marks this team as the one being chatted in while the screen is resumed. The marker is
        // cleared in onDestroyView, not in onPause.
        ConversationManager.setTeamChattingAccount(contactId)
    }

    override fun onDestroyView() {
        hideSoftInput()
        //将当前群聊天状态置为没有
        ConversationManager.setNoneTeamChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Observers added in init are removed once the screen ends; the view is kept while the
        // screen stays on the back stack.
        ChatManager.observeRevokeMessage(revokeMessageObserver, false)
        ChatManager.observeReceiveMessage(receiveMessageObserver, false)
        super.onDestroy()
    }

    private fun showLoadingDialog() {
        // Built once with the fragment's context and reused. hideLoadingDialog does nothing if the
        // dialog was never created.
        if (loadingDialog == null) loadingDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create()
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // The action bar gets a top margin for the status bar. Keyboard handling is on, and the
        // status bar uses the main background color.
        immersionBar {
            titleBarMarginTop(R.id.actionBar)
            keyboardEnable(true)
            statusBarColor(R.color.bg_color_main)
        }
    }

}
