/*
 * Runs one team chat session, identified by contactId, where the user can send plain text,
 * narrator text, dice rolls and picked pictures, revoke their own messages, and (as team creator)
 * block members. init checks the cached user record, then queries the team, wires the adapter and
 * input, loads history and registers receive and revoke observers with ChatManager, which
 * onDestroy removes again. Every outgoing message goes through ChatManager and is appended to the
 * adapter only after its send callback reports success. The shared isSendingMessage flag lets only
 * one text, dice or image send run at a time. ViewModel LiveData carries app events and API
 * results back into the screen.
 */
package com.wellenia.mask.ui.message

import android.app.Activity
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
import com.gyf.immersionbar.ImmersionBar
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
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.databinding.FragmentGroupChatBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.nim.callback.DownloadCallback
import com.wellenia.mask.nim.callback.HistoryMessageCallback
import com.wellenia.mask.nim.callback.MemberListCallback
import com.wellenia.mask.nim.callback.RevokeMessageCallback
import com.wellenia.mask.nim.callback.SendMessageCallback
import com.wellenia.mask.nim.callback.SendTipMessageCallback
import com.wellenia.mask.nim.callback.TeamInfoCallback
import com.wellenia.mask.nim.callback.UserInfoCallback
import com.wellenia.mask.nim.manager.ChatManager
import com.wellenia.mask.nim.manager.ConversationManager
import com.wellenia.mask.nim.manager.TeamManager
import com.wellenia.mask.nim.manager.UserInfoManager
import com.wellenia.mask.ui.dialog.AtListBottomSheet
import com.wellenia.mask.ui.dialog.CommonWordsBottomSheet
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.ImageReviewDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.dialog.callback.OnAtMemberClickListener
import com.wellenia.mask.ui.dialog.callback.OnCommonWordsClickListener
import com.wellenia.mask.ui.message.adapter.GroupChatMessageAdapter
import com.wellenia.mask.utils.DinkUtil
import com.wellenia.mask.utils.GlideEngine
import com.wellenia.mask.viewmodel.ChatViewModel

import java.io.File
import java.io.IOException

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own child-click listener, so taps on the portrait, nickname, message and shake-close
 * views of any row arrive in onItemChildClick.
 */
class GroupChatFragment : MaskBaseFragment<FragmentGroupChatBinding>(),
    OnItemChildClickListener {

    /**
     * Koin-provided; its repo holds the cached userBean, appConfigBean and chatCommonWordsList
     * that this screen reads directly instead of refetching.
     */
    private val viewModel: ChatViewModel by viewModel()
    /**
     * Built lazily because it needs contactId; touching adapter before contactId is assigned would
     * throw UninitializedPropertyAccessException from the lateinit property.
     */
    private val adapter: GroupChatMessageAdapter by lazy { GroupChatMessageAdapter(contactId) }

    /**
     * Team id of this session, used as the session id for every created message, every team query
     * and the chatting-account calls; it must be set before init runs.
     */
    @Param
    lateinit var contactId: String

    /**
     * Set only when queryTeam succeeds and the user belongs to the team. While null, the creator
     * check in onItemChildClick never matches and the @ list gets an empty creator.
     */
    private var teamInfo: Team? = null
    /**
     * Narrator mode, flipped by btnNarrator; it changes the sent text prefix, adds the narrator
     * extension and switches hint, label and button background.
     */
    private var isNarrator = false

    /**
     * Member cache for the @ sheet, filled on the first @ tap without the current account and not
     * refreshed while it is non-empty.
     */
    var groupMemberList = ArrayList<TeamMember>()

    override fun getLayoutId(): Int? {
        return R.layout.fragment_group_chat
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // keyboardEnable(true) lets the content shrink when the soft keyboard opens, which is the
        // shrink the layout listener in initView reacts to by scrolling to the last message.
        ImmersionBar.with(this).titleBarMarginTop(R.id.actionBar).keyboardEnable(true)
            .statusBarColor(R.color.bg_color_main).init()
    }

    /**
     * Setup order matters: the account check decides whether initView attaches the adapter, while
     * clicks, observers, history and SDK observers are set up in every case.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // A missing user record or a disabled/banned account shows a blocking dialog instead of
        // initView, so the list adapter is never attached to the RecyclerView in those cases.
        if (viewModel.repo.userBean.value == null) {
            showChatDisabledDialog("获取用户信息失败，暂时无法聊天")
        } else {
            viewModel.repo.userBean.value?.let {
                // Either flag equal to 1 blocks chatting; any other value on both lets initView
                // run.
                if (it.disable == 1 || it.banned == 1) {
                    showChatDisabledDialog("您的帐号严重违反社区规则，已被封禁！")
                } else {
                    initView()
                }
            }
        }

        // onClick and observe run even when chatting is blocked, so their handlers must not assume
        // initView ran.
        onClick()
        observe()

        requestHistoryMessageData()
        // Registered here and unregistered in onDestroy with the same observer instances, which is
        // why both observers are fields and not inline lambdas.
        ChatManager.observeReceiveMessage(receiveMessageObserver)
        ChatManager.observeRevokeMessage(revokeMessageObserver)
    }

    /**
     * One builder is kept for the fragment's life, so refresh and reopen reuse the same sheet and
     * just reload its data.
     */
    private val commonWordsBottomSheetBuilder: CommonWordsBottomSheet.Builder by lazy {
        CommonWordsBottomSheet.Builder(mContext)
    }

    private var loadingDialog: QMUITipDialog? = null
    private var imageReviewDialog: ImageReviewDialog.Builder? = null
    /**
     * Single in-flight guard shared by text, dice and image sends; it is cleared only inside the
     * send callbacks.
     */
    private var isSendingMessage: Boolean = false

    private fun initView() {
        // Asynchronous; when the user is not in the team, the screen shows a toast, posts
        // notInGroup with contactId on the shared event LiveData and leaves, so teamInfo stays
        // null.
        TeamManager.queryTeam(contactId, object : TeamInfoCallback {
            override fun onSuccess(result: Team) {
                if (result.isMyTeam) {
                    this@GroupChatFragment.teamInfo = result
                    initActionBarView(this@GroupChatFragment.teamInfo)
                } else {
                    toast("您不在该群")
                    // This fragment's own observe() has no branch for notInGroup.
                    viewModel.defUI.msgEvent.postValue(Message(0, "notInGroup", obj = contactId))

                    navigateBack()
                }
            }
        })

        // The rule tip is optional; when config or tips is missing the text view keeps its layout
        // default.
        val appConfigBean = viewModel.repo.appConfigBean.value
        appConfigBean?.tips?.let {
            binding.tvTipText.text = it.chatRuleTip
        }

        // Only these views produce child clicks; tvCloseShake is registered separately but handled
        // by the same listener.
        adapter.addChildClickViewIds(R.id.ivPortrait, R.id.tvNickname, R.id.tvMessage)
        adapter.addChildClickViewIds(R.id.tvCloseShake)
        adapter.setOnItemChildClickListener(this)

        binding.recyclerView.adapter = adapter
        // stackFromEnd anchors short conversations to the bottom, next to the input bar.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity as Context).apply {
            stackFromEnd = true
        }
        // Fires when the list's bottom edge moves up, as when the keyboard opens, and scrolls to
        // the newest message. post defers the scroll until the current layout pass has finished.
        binding.recyclerView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (bottom < oldBottom) {
                binding.recyclerView.post(Runnable {
                    // Guard for an empty list, where size - 1 would be -1.
                    if (adapter.data.size > 0) {
                        binding.recyclerView.smoothScrollToPosition(adapter.data.size - 1)
                    }
                })
            }
        }

        InputTextHelper.with(activity as Activity).addView(binding.etReply)
            .setMain(binding.tvSend).build()

        // Applies the initial non-narrator hint, label and button background.
        updateViewByData()
    }

    private fun updateViewByData() {
        // With isNarrator true the button gets the narrator shape and the narrator hint and send
        // label show; false restores the album shape and normal texts.
        binding.btnNarrator.setBackgroundResource(
            if (isNarrator)
                R.drawable.shape_btn_chat_narrator
            else
                R.drawable.shape_btn_chat_album
        )
        binding.etReply.hint = if (isNarrator) "请输入旁白内容" else "请输入聊天内容"
        binding.tvSend.text = if (isNarrator) "发送旁白" else "发送"
    }

    private fun observe() {
        // Events are matched by their msg string; unknown keys fall through the when without
        // effect.
        viewModel.defUI.msgEvent.observe(this, {
            when (it.msg) {
                "exitGroup" -> {
                    navigateBack()
                }
                "dismissTeam" -> {
                    toast("该剧组已解散")
                    navigateBack()
                }
                "clearGroupMessage" -> {
                    // Local history is cleared first and then requeried, so the list is rebuilt
                    // from the now empty store.
                    ConversationManager.clearTeamChatMessage(contactId)
                    requestHistoryMessageData()
                    toast("已清空")
                }
                "updateTeamInfo" -> {
                    // Cast assumes updateTeamInfo always carries a Team in obj; any other payload
                    // throws ClassCastException.
                    val team = it.obj as Team
                    initActionBarView(team)
                }
            }
        })

        // Errors also dismiss the loading dialog, so a failed common-words request does not leave
        // the spinner up.
        viewModel.errorResponse.observe(this, {
            handleErrorResponse(it)
            hideLoadingDialog()
        })

        viewModel.addBlacklistResponse.observe(this, {
            toast(it)
        })

        // Completes the flow started in requestCommonWords: hide the spinner, then show the sheet
        // built from repo.chatCommonWordsList.
        viewModel.commonWordsResponse.observe(this, {
            hideLoadingDialog()
            showCommonWordsBottomSheet()
        })

        // After an @ message is sent the team is queried again and the phone vibrates 300 ms when
        // notifications are set to All and shock is false. Example: isShock 0 gives shock true, so
        // no vibration; isShock 1 or no user record gives shock false, so it vibrates under All.
        viewModel.sendAtMessageResponse.observe(this, {
            TeamManager.queryTeam(contactId, object : TeamInfoCallback {
                override fun onSuccess(result: Team) {
                    val userBean = viewModel.repo.userBean.value
                    val shock = userBean != null && userBean.isShock == 0
                    if (result.messageNotifyType == TeamMessageNotifyTypeEnum.All && !shock) {
                        VibrateUtils.vibrate(300)
                    }
                }
            })

        })

        viewModel.modifyIsShockResponse.observe(this, {
            // Rebinds every row with payload 105 instead of a full refresh, so the adapter can
            // update only the shake-related views.
            adapter.notifyItemRangeChanged(0, adapter.data.size, 105)
        })
    }

    private fun initActionBarView(teamInfo: Team?) {
        teamInfo?.let {
            binding.tvGroupName.text = it.name
            // The creator line is filled asynchronously after the group name, so it can appear a
            // moment later.
            UserInfoManager.fetchUserInfo(it.creator, object : UserInfoCallback {
                override fun onSuccess(userInfo: NimUserInfo) {
                    binding.tvGroupCreator.text = "——${userInfo.name}创建"
                }
            })
        }

        // Resource 0 clears the image, so the mute icon is hidden only when notifications are All;
        // any other type, or a null team, shows it.
        binding.ivMute.setImageResource(
            if (teamInfo?.messageNotifyType == TeamMessageNotifyTypeEnum.All)
                0
            else
                R.drawable.icon_chat_mute
        )
    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }

        // Closes the keyboard before moving to team management, passing contactId under the same
        // key this screen uses.
        binding.ivActionBarMore.clickNoRepeat {
            hideSoftInput()

            val bundle = Bundle()
            bundle.putString("contactId", contactId)
            navigateWithLogin(R.id.action_groupChatFragment_to_groupManageFragment, bundle)
        }

        binding.btnDice.clickNoRepeat {
            sendDiceMessage()
        }

        binding.tvSend.clickNoRepeat {
            // Trimmed first, so whitespace-only input counts as empty and only shows a toast.
            val content = binding.etReply.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                toast("请输入内容")
                return@clickNoRepeat
            }

            sendTextMessage(content)
        }

        binding.btnAlbum.clickNoRepeat {
            selectPicture()
        }

        binding.btnNarrator.clickNoRepeat {
            isNarrator = !isNarrator
            updateViewByData()
        }

        // The first tap loads members asynchronously and opens the sheet in the callback; later
        // taps use the cache.
        binding.btnAt.clickNoRepeat {
            if (groupMemberList.isEmpty()) {
                TeamManager.queryMemberList(contactId, object : MemberListCallback {
                    override fun onSuccess(result: List<TeamMember>) {
                        // Removes the current account so users cannot @ themselves.
                        groupMemberList = result.filter { it.account != myAccount } as ArrayList<TeamMember>
                        showAtListBottomSheet()
                    }
                })
            } else {
                showAtListBottomSheet()
            }
        }

        binding.btnCommonWords.clickNoRepeat {
            // A null or empty cache goes through requestCommonWords; the commonWordsResponse
            // observer then opens the sheet.
            if (viewModel.repo.chatCommonWordsList.value == null || viewModel.repo.chatCommonWordsList.value!!.isEmpty()) {
                requestCommonWords()
            } else {
                showCommonWordsBottomSheet()
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads the row from the fragment's adapter field, not the parameter of the same name;
        // position indexes adapter.data.
        val message = this.adapter.data[position]
        when (view.id) {
            R.id.ivPortrait, R.id.tvNickname -> {
                // Only the team creator gets the block sheet, and only on incoming messages;
                // teamInfo null never matches.
                if (teamInfo?.creator == myAccount && message.direct == MsgDirectionEnum.In) {
                    showHandleSelfBottomSheet(message)
                }
            }
            R.id.tvCloseShake -> {
                val userBean = viewModel.repo.userBean.value
                // Toggles the shake setting: isShock 0 sends 1, any other value or no user record
                // sends 0.
                viewModel.modifyIsShock(if (userBean != null && userBean.isShock == 0) 1 else 0)
            }
            R.id.tvMessage -> {
                // Own text gets a revoke sheet, own image or file gets view or revoke, others'
                // image or file opens directly, and others' text does nothing.
                if (message.msgType == MsgTypeEnum.text && message.direct == MsgDirectionEnum.Out) {
                    showHandleSelfMessageBottomSheet(message)
                } else if (message.msgType == MsgTypeEnum.image || message.msgType == MsgTypeEnum.file) {
                    if (message.direct == MsgDirectionEnum.Out) {
                        showHandleSelfImageBottomSheet(message)
                    } else {
                        reviewImage(message)
                    }
                }
            }
        }
    }

    /**
     * The spinner shown here is hidden by either the commonWordsResponse or the errorResponse
     * observer.
     */
    private fun requestCommonWords() {
        showLoadingDialog()
        viewModel.getCommonWords()
    }

    private fun showCommonWordsBottomSheet() {
        commonWordsBottomSheetBuilder.initData(viewModel.repo.chatCommonWordsList.value)
            .setOnActionClickListener(object : OnCommonWordsClickListener {
                override fun onRefresh() {
                    requestCommonWords()
                }

                override fun onSendWords(words: String) {
                    // Routed through sendTextMessage, so the busy guard and narrator mode apply to
                    // common words too.
                    sendTextMessage(words)
                }
            }).show()
    }

    /**
     * The creator id is passed with an empty-string fallback when teamInfo has not loaded.
     */
    internal fun showAtListBottomSheet() {
        AtListBottomSheet.Builder(mContext)
            .initData(groupMemberList, teamInfo?.creator ?: "")
            .setOnActionClickListener(object : OnAtMemberClickListener {
                override fun onAtClick(account: String) {
                    // The send goes through the view model; its result arrives in the
                    // sendAtMessageResponse observer.
                    viewModel.sendAtMessage(account, contactId)
                }
            })
            .show()
    }

    private val otherHandleList = arrayListOf("拉黑")

    private fun showHandleSelfBottomSheet(message: IMMessage) {
        QMUIBottomSheet.BottomListSheetBuilder(mContext, false)
            .setSkinManager(QMUISkinManager.defaultInstance(mContext))
            .setGravityCenter(true)
            .setAddCancelBtn(true)
            .setAllowDrag(false)
            .setOnSheetItemClickListener { dialog, _, _, _ ->
                dialog.dismiss()
                // Blocks the message sender within this team; the outcome text is shown by the
                // addBlacklistResponse observer.
                viewModel.addBlacklist(message.fromAccount, contactId)
            }
            .addItem(otherHandleList[0])
            .build()
            .show()
    }

    private val selfImageHandleList = arrayListOf("查看", "撤回")

    private fun showHandleSelfImageBottomSheet(message: IMMessage) {
        QMUIBottomSheet.BottomListSheetBuilder(mContext, false)
            .setSkinManager(QMUISkinManager.defaultInstance(mContext))
            .setGravityCenter(true)
            .setAddCancelBtn(true)
            .setAllowDrag(false)
            .setOnSheetItemClickListener { dialog, _, position, _ ->
                dialog.dismiss()
                // Positions follow the order of addItem calls below: 0 is view, any other item is
                // revoke.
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
     * A second send while one is in flight only shows a toast; the flag is reset in both onSuccess
     * and onFailed.
     */
    private fun sendTextMessage(content: String) {
        if (isSendingMessage) {
            toast("正在发送")
            return
        }
        isSendingMessage = true
        val message: IMMessage
        // Narrator text gets a prefix plus a narrator extension of "1"; for example "hello" is
        // sent as "旁白:hello" with {narrator=1}.
        if (isNarrator) {
            message = MessageBuilder.createTextMessage(
                contactId,
                SessionTypeEnum.Team,
                "旁白:$content"
            )
            val messageMap = HashMap<String, Any>()
            messageMap["narrator"] = "1"
            message.remoteExtension = messageMap
        } else {
            message = MessageBuilder.createTextMessage(
                contactId,
                SessionTypeEnum.Team,
                content
            )
        }
        ChatManager.sendTextMessage(message, object : SendMessageCallback {
            override fun onSuccess() {
                isSendingMessage = false

                // The input is cleared only on success, so text from a failed send stays in the
                // box.
                binding.etReply.setText("")
                // The message is shown only after the SDK confirms the send, then the list scrolls
                // to it.
                adapter.addData(message)
                binding.recyclerView.smoothScrollToPosition(adapter.data.size - 1)
            }

            override fun onFailed() {
                isSendingMessage = false
            }
        })
    }

    private fun sendDiceMessage() {
        if (isSendingMessage) {
            toast("正在发送")
            return
        }
        isSendingMessage = true

        // The body is a fixed placeholder; the roll itself travels in the random extension.
        val message = MessageBuilder.createTextMessage(
            contactId,
            SessionTypeEnum.Team,
            "[骰子]"
        )
        val messageMap = HashMap<String, Any>()
        // IntRange.random picks uniformly from 1 to 6 inclusive, stored as a string, e.g. "4".
        messageMap["random"] = (1..6).random().toString()
        message.remoteExtension = messageMap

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

    private fun revokeMessage(message: IMMessage) {
        // On success the message is removed locally and a tip message is sent; the tip is appended
        // only if its own send succeeds.
        ChatManager.revokeMessage(message, object : RevokeMessageCallback {
            override fun onSuccess() {
                adapter.remove(message)
                val revokeTip = MessageBuilder.createTipMessage(contactId, SessionTypeEnum.Team)
                revokeTip.content = "你撤回了一条消息"
                ChatManager.sendTipMessage(revokeTip, object : SendTipMessageCallback {
                    override fun onSuccess() {
                        adapter.addData(revokeTip)
                        binding.recyclerView.scrollToPosition(adapter.data.size - 1)
                    }
                })
            }
        })
    }

    private fun isOriginImageHasDownloaded(message: IMMessage): Boolean {
        // Callers pass only image or file messages; any other type would fail the FileAttachment
        // cast.
        val attachment =
            if (message.msgType == MsgTypeEnum.image) message.attachment as ImageAttachment else message.attachment as FileAttachment

        // Counts as downloaded only when the status is transferred and a local path exists; either
        // missing triggers a download in reviewImage.
        return message.attachStatus.equals(AttachStatusEnum.transferred) && !TextUtils.isEmpty(
            attachment.path
        )
    }

    private fun reviewImage(message: IMMessage) {
        // Downloaded files are shown only when they carry the messageType extension "1"; otherwise
        // the user gets an unsupported-type toast.
        if (isOriginImageHasDownloaded(message)) {
            val attachment =
                (if (message.msgType == MsgTypeEnum.image) message.attachment as ImageAttachment else message.attachment as FileAttachment)
            if (message.remoteExtension != null && message.remoteExtension["messageType"] == "1") {
                // The file is read as text and base64-decoded into a bitmap, matching the encoding
                // written by selectPicture.
                val data = FileIOUtils.readFile2String(FileUtils.getFileByPath(attachment.path))
                // An unreadable or empty file stops here with a load-failure toast.
                if (TextUtils.isEmpty(data)) {
                    toast("加载失败")
                    return
                }
                val bitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(data))
                // The builder is created once and kept, so the revoke observer can ask which
                // message it shows and dismiss it.
                if (imageReviewDialog == null) {
                    imageReviewDialog = ImageReviewDialog.Builder(mContext)
                }
                imageReviewDialog?.initData(bitmap, message)?.show()
            } else {
                toast("不支持的类型")
            }
        } else {
            showLoadingDialog()
            // After the download the method calls itself only if the status became transferred; an
            // error just hides the spinner.
            ChatManager.downloadAttachment(message, object : DownloadCallback {
                override fun onSuccess() {
                    hideLoadingDialog()
                    if (message.attachStatus.equals(AttachStatusEnum.transferred)) {
                        reviewImage(message)
                    }
                }

                override fun onError() {
                    hideLoadingDialog()
                }
            })
        }
    }

    private fun selectPicture() {
        // Single image from the gallery, compressed through PictureSelector with quality 90 before
        // the result arrives.
        PictureSelector.create(activity as Activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isCompress(true)
            .minimumCompressSize(300)
            .compressQuality(90)
            .selectionMode(PictureConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    result?.let {
                        // An empty selection returns without sending anything.
                        if (it.isEmpty()) return

                        val file = FileUtils.getFileByPath(DinkUtil.getFilePath(it[0]))
                        // The picked file's bytes are base64-encoded to a string, which is then
                        // passed through urlDecode before being written.
                        val encodedString =
                            EncodeUtils.urlDecode(EncodeUtils.base64Encode2String(file.readBytes()))
                        try {
                            // MODE_PRIVATE replaces the content of the private file "data" on each
                            // pick, so every send reuses that one file.
                            mContext.openFileOutput("data", Context.MODE_PRIVATE).bufferedWriter()
                                .use { out ->
                                    out.write(encodedString)
                                }

                            val convertFile = FileUtils.getFileByPath("${mContext.filesDir}/data")
                            sendImageMessage(convertFile)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onCancel() {
                    // 取消
                }
            })
    }

    /**
     * Same busy guard as text, plus a spinner that both callbacks hide.
     */
    private fun sendImageMessage(file: File) {
        if (isSendingMessage) {
            toast("正在发送")
            return
        }
        isSendingMessage = true

        showLoadingDialog()
        // Built as a file message, not an image message, with the file's own name as display name.
        val message = MessageBuilder.createFileMessage(
            // 图片文件发送
            contactId, SessionTypeEnum.Team, file, file.name
        )
        ChatManager.sendImageMessage(message, object : SendMessageCallback {
            override fun onSuccess() {
                hideLoadingDialog()
                isSendingMessage = false

                adapter.addData(message)
                binding.recyclerView.scrollToPosition(adapter.data.size - 1)
            }

            override fun onFailed() {
                isSendingMessage = false
                hideLoadingDialog()
            }
        })
    }

    private fun requestHistoryMessageData() {
        ConversationManager.queryTeamHistoryMessage(contactId, object : HistoryMessageCallback {
            override fun onSuccess(messageList: List<IMMessage>?) {
                // Replaces the whole list with the stored history, dropping any rows added
                // earlier.
                adapter.setList(messageList)
                binding.recyclerView.smoothScrollToPosition(adapter.data.size)
            }
        })
    }

    /**
     * Only the first message's sessionId is checked; a batch whose first entry belongs to another
     * session is dropped entirely, otherwise the whole batch is appended.
     */
    private val receiveMessageObserver =
        Observer<List<IMMessage>> { receiveMessageList ->
            LogUtils.d("messageObserver")
            if (receiveMessageList.isNotEmpty() && receiveMessageList[0].sessionId == contactId) {
                adapter.addData(receiveMessageList)
                binding.recyclerView.smoothScrollToPosition(adapter.data.size - 1)
            }
        }

    private val revokeMessageObserver =
        Observer<RevokeMsgNotification> { notification ->
            LogUtils.d("revokeMessageObserver msg:${notification.message};${notification.revokeAccount}")
            // Closes the image dialog if it is showing the revoked message, compared by uuid.
            if (imageReviewDialog?.getIMMessage()?.uuid == notification.message.uuid) {
                imageReviewDialog?.dismiss()
            }

            // Removes the last row with the revoked uuid; if none matches, the list is unchanged.
            adapter.data.lastOrNull { it.uuid == notification.message.uuid }?.let {
                adapter.remove(it)
            }
        }

    private fun showChatDisabledDialog(tip: String) {
        // No title and no cancel action, so confirming is the way out; it posts updateMemberInfo
        // and leaves the screen.
        CustomDialog.Builder(mContext)
            .initData(null, tip).initCancelAction(null)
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

        // Marks this team as the active chat on every resume; onDestroyView resets it to none.
        ConversationManager.setTeamChattingAccount(contactId)
    }

    override fun onDestroyView() {
        hideSoftInput()
        // Resets the active chat before the view is torn down, pairing with onResume.
        ConversationManager.setNoneTeamChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Unregisters the observers added in init once the screen ends; the view is kept while
        // the screen stays on the back stack.
        ChatManager.observeRevokeMessage(revokeMessageObserver, false)
        ChatManager.observeReceiveMessage(receiveMessageObserver, false)
        super.onDestroy()
    }

    private fun showLoadingDialog() {
        // Created once on first use; later calls just show the same dialog again.
        if (loadingDialog == null)
            loadingDialog =
                QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create()
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        // Does nothing if the dialog was never created.
        loadingDialog?.dismiss()
    }
}
