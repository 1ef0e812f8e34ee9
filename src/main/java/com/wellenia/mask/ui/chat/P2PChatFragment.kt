/*
 * Runs a one-to-one chat screen for the peer in contactId on top of the NIM messaging SDK. It
 * loads history into a bottom-anchored list, sends text, narrator, dice and image messages, and
 * merges incoming messages, revokes and friend-request events from SDK observers registered in
 * init. A send goes out directly when the lazily computed canChat is true. Otherwise the view
 * model's checkCanChat, and after a refusal spendCoinChat, returns an action tag ("MSG_DICE",
 * "MSG_TEXT", "MSG_IMG") that the observers route back to the matching send method. One
 * isSendingMessage flag allows only one send in flight at a time.
 */
package com.wellenia.mask.ui.chat

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.hutool.core.date.DateUtil
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.calrolix.library.common.clickNoRepeat
import com.calrolix.library.common.toast
import com.calrolix.library.utils.InputTextHelper
import com.calrolix.library.utils.Param
import com.calrolix.library.utils.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.friend.model.AddFriendNotify
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.constant.SystemMessageType
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.sdk.msg.model.SystemMessage
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.wellenia.mask.R
import com.wellenia.mask.base.MaskBaseFragment
import com.wellenia.mask.constants.AppModuleEnum
import com.wellenia.mask.constants.BuildConfigEnum
import com.wellenia.mask.databinding.FragmentP2pChatBinding
import com.wellenia.mask.event.Message
import com.wellenia.mask.nim.callback.DownloadCallback
import com.wellenia.mask.nim.callback.HistoryMessageCallback
import com.wellenia.mask.nim.callback.RevokeMessageCallback
import com.wellenia.mask.nim.callback.SendMessageCallback
import com.wellenia.mask.nim.callback.SendTipMessageCallback
import com.wellenia.mask.nim.callback.UserInfoCallback
import com.wellenia.mask.nim.manager.ChatManager
import com.wellenia.mask.nim.manager.ConversationManager
import com.wellenia.mask.nim.manager.FriendManager
import com.wellenia.mask.nim.manager.SystemMsgManager
import com.wellenia.mask.nim.manager.UserInfoManager
import com.wellenia.mask.ui.chat.adapter.P2PChatMessageAdapter
import com.wellenia.mask.ui.dialog.CommonWordsBottomSheet
import com.wellenia.mask.ui.dialog.CustomDialog
import com.wellenia.mask.ui.dialog.ImageReviewDialog
import com.wellenia.mask.ui.dialog.callback.OnActionClickListener
import com.wellenia.mask.ui.dialog.callback.OnCommonWordsClickListener
import com.wellenia.mask.utils.GlideEngine
import com.wellenia.mask.utils.chatFromMessage
import com.wellenia.mask.utils.copy
import com.wellenia.mask.viewmodel.ChatViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.OutputStreamWriter

/**
 * Implements OnItemChildClickListener so that taps on a message bubble's tvMessage view, the only
 * child id registered in initView, reach onItemChildClick.
 */
class P2PChatFragment : MaskBaseFragment<FragmentP2pChatBinding>(), OnItemChildClickListener {

    override fun getLayoutId(): Int = R.layout.fragment_p2p_chat

    private val viewModel by viewModel<ChatViewModel>()

    /**
     * Account id of the chat peer. Every send, history query, observer filter and settings
     * navigation is keyed on it. It must be set before init runs, because the lazy properties
     * below read it.
     */
    @Param
    private lateinit var contactId: String

    /**
     * Built on the first image view and reused afterwards. The revoke observer compares the
     * message it shows with a revoked message's uuid so that it can close the dialog.
     */
    private var imageReviewDialog: ImageReviewDialog.Builder? = null

    private val adapter by lazy { P2PChatMessageAdapter() }
    private var contactInfo: NimUserInfo? = null

    /**
     * Narrator mode changes only the button and hint texts (via updateViewByData) and how the next
     * typed message is built in sendTextMessage().
     */
    private var isNarrator = false

    /**
     * Shared guard for every send path: dice, both text overloads and images. It is set before the
     * SDK call and cleared only in the success and failure callbacks. While it is set, a new send
     * attempt just shows a toast.
     */
    private var isSendingMessage = false

    /**
     * Evaluated once, on first use. When it is empty, outgoing messages carry no chatFromType
     * extension and the action bar subtitle is hidden.
     */
    private val chatFromType by lazy {
        getChatFrom(contactId)
    }
    /**
     * Also evaluated once per fragment instance: true for the MASK_BOTTLE source or when
     * checkLocalCanChat approves. When false, every dice, text or image send first goes through
     * the server check in observe().
     */
    private val canChat by lazy {
        AppModuleEnum.MASK_BOTTLE.value == chatFromType || checkLocalCanChat(contactId)
    }
    /**
     * A single builder is reused; showCommonWordsBottomSheet reloads its data and listener before
     * each show.
     */
    private val commonWordsBottomSheetBuilder by lazy {
        CommonWordsBottomSheet.Builder(mContext)
    }

    /**
     * Picks either a blocking dialog or initView from the cached user bean. The click handlers,
     * LiveData observers, history request and SDK observers below are set up in both cases.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // A missing user bean leads to a confirm-only dialog that posts updateMemberInfo and then
        // navigates back.
        if (viewModel.repo.userBean.value == null) {
            val text = "获取用户信息失败，暂时无法聊天"
            showChatDisabledDialog(text)
        } else {
            // The LiveData value is read again and null-checked, because a mutable property cannot
            // be smart-cast after the earlier check.
            val userBean = viewModel.repo.userBean.value
            if (userBean != null) {
                // A value of 1 in either the disable flag or the banned flag blocks chatting with
                // the same dialog.
                if (userBean.disable == 1 || userBean.banned == 1) {
                    val text = "您的帐号严重违反社区规则，已被封禁！"
                    showChatDisabledDialog(text)
                } else {
                    initView()
                }
            }
        }
        onClick()
        observe()
        requestHistoryMessageData()

        // These three registrations are undone in onDestroy, not in onDestroyView, so the
        // observers last as long as the fragment instance.
        ChatManager.observeReceiveMessage(receiveMessageObserver)
        ChatManager.observeRevokeMessage(revokeMessageObserver)
        SystemMsgManager.observeReceiveSystemMessage(receiveSystemMessageObserver)
    }

    private fun initView() {
        // The tip text is set only when both the app config and its tips are present; otherwise
        // the layout's default stays.
        viewModel.repo.appConfigBean.value?.tips?.let {
            binding.tvTipText.text = it.chatRuleTip
        }

        adapter.addChildClickViewIds(R.id.tvMessage)
        adapter.setOnItemChildClickListener(this)
        binding.recyclerView.adapter = adapter
        // stackFromEnd keeps a short conversation pinned to the bottom, next to the input bar.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity).apply {
            stackFromEnd = true
        }

        // The check runs in a posted task so that it runs after the shrinking layout pass.
        // Scrolling during the pass would target the old height.
        binding.recyclerView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (bottom < oldBottom) {
                // 当软键盘打开时，确保RecyclerView滚动到底部
                binding.recyclerView.post {
                    // Guards against an empty list, where the last index would be -1.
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

        // Applies the initial non-narrator button, hint and send-label state.
        updateViewByData()

        // Fills the action bar asynchronously once the peer's profile arrives. Until then the
        // title and gender icon keep their layout defaults.
        UserInfoManager.fetchUserInfo(contactId, object : UserInfoCallback {
            override fun onSuccess(data: NimUserInfo) {
                contactInfo = data
                // For this CHAT build value the title adds the first six characters of the
                // account. For example, name Ann with account abcdef123 shows "Ann(abcdef)".
                binding.tvActionBarTitle.text = if (BuildConfigEnum.CHAT.value == "huawei") {
                    "${data.name}(${data.account.substring(0, 6)})"
                } else {
                    data.name
                }

                // Any gender other than MALE, including unknown, gets the female icon.
                val genderId = if (data.genderEnum == GenderEnum.MALE) {
                    R.drawable.icon_gender_male
                } else {
                    R.drawable.icon_gender_female
                }
                binding.ivActionBarGender.setImageResource(genderId)

                if (TextUtils.isEmpty(chatFromType)) {
                    binding.tvActionBarSubtitle.visibility = View.GONE
                } else {
                    binding.tvActionBarSubtitle.visibility = View.VISIBLE
                    binding.tvActionBarSubtitle.text = chatFromType.chatFromMessage()
                }

                // The mute icon is visible only when notifications are off for this contact. The
                // "updateMsgNotify" event below repeats the same check.
                val isNeedMessageNotify = FriendManager.isNeedMessageNotify(contactId)
                binding.ivMute.visibility = if (isNeedMessageNotify) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * All observers are bound to the fragment's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private fun observe() {
        viewModel.defUI.msgEvent.observe(this) {
            // String events posted on the shared msgEvent channel. Strings not listed here are
            // ignored.
            when (it.msg) {
                "block", "beBlock" -> {
                    // Blocking in either direction closes the chat screen.
                    navigateBack()
                }
                "updateMsgNotify" -> {
                    val isNeedMessageNotify = FriendManager.isNeedMessageNotify(contactId)
                    binding.ivMute.visibility = if (isNeedMessageNotify) View.GONE else View.VISIBLE
                }
                "clearP2PMessage" -> {
                    // Clears the stored messages first and then reloads, so setList replaces the
                    // list with the now-empty history.
                    ConversationManager.clearP2PChatMessage(contactId)
                    requestHistoryMessageData()
                }
            }
        }

        // Any error also ends a pending loading dialog, such as the one shown for common words.
        viewModel.errorResponse.observe(this) {
            handleErrorResponse(it)
            hideLoadingDialog()
        }

        viewModel.addBlacklistResponse.observe(this) {
            toast(it)
        }

        // Example flow: send is tapped with canChat false, so checkCanChat(contactId, "MSG_TEXT")
        // runs. If it returns canChat 1, sendTextMessage() runs. For any other value,
        // spendCoinChat("MSG_TEXT", ...) runs, and its response below performs the send.
        viewModel.checkCanChatResponse.observe(this) {
            if (it.canChat == 1) {
                when (it.action) {
                    "MSG_DICE" -> {
                        sendDiceMessage()
                    }
                    "MSG_TEXT" -> {
                        sendTextMessage()
                    }
                    "MSG_IMG" -> {
                        selectPicture()
                    }
                }
            } else {
                viewModel.spendCoinChat(it.action, contactId, chatFromType)
            }
        }

        // The action tag echoed by the server picks the send method. Unknown tags do nothing.
        viewModel.spendCoinChatResponse.observe(this) {
            when (it.action) {
                "MSG_DICE" -> {
                    sendDiceMessage()
                }
                "MSG_TEXT" -> {
                    sendTextMessage()
                }
                "MSG_IMG" -> {
                    selectPicture()
                }
            }
        }

        // The repo's common-words list has been filled by now, so the sheet opens with fresh data.
        viewModel.commonWordsResponse.observe(this) {
            hideLoadingDialog()
            showCommonWordsBottomSheet()
        }

        viewModel.chatRecordResponse.observe(this) {
            // Marks today's chat with this contact as recorded. The key has the form
            // chat_<myAccount>_<contactId>_<yyyy-MM-dd>. The Char '_' concatenates to the same key
            // that chatStatistic reads with "_".
            SPUtils.put("chat_" + myAccount + '_' + contactId + '_' + DateUtil.today(), true)
        }

    }

    private fun onClick() {
        binding.ivActionBarBack.clickNoRepeat {
            navigateBack()
        }
        // Hides the keyboard before leaving and passes contactId to the settings screen in the
        // bundle.
        binding.ivActionBarMore.clickNoRepeat {
            hideSoftInput()
            val bundle = Bundle()
            bundle.putString("contactId", contactId)
            navigateWithLogin(R.id.action_p2PChatFragment_to_p2pChatSettingFragment, bundle)
        }
        // The dice, send and album buttons follow one pattern: send directly when canChat is true,
        // otherwise ask the server with the matching action tag.
        binding.btnDice.clickNoRepeat {
            if (canChat) {
                sendDiceMessage()
            } else {
                viewModel.checkCanChat(contactId, "MSG_DICE")
            }
        }
        binding.tvSend.clickNoRepeat {
            if (canChat) {
                sendTextMessage()
            } else {
                viewModel.checkCanChat(contactId, "MSG_TEXT")
            }
        }
        binding.btnAlbum.clickNoRepeat {
            if (canChat) {
                selectPicture()
            } else {
                viewModel.checkCanChat(contactId, "MSG_IMG")
            }
        }
        // Toggling only flips the flag and refreshes the labels; no message is sent.
        binding.btnNarrator.clickNoRepeat {
            isNarrator = !isNarrator
            updateViewByData()
        }
        // Common words are fetched only while the repo list is null or empty; after that the
        // cached list is shown.
        binding.btnCommonWords.clickNoRepeat {
            if (viewModel.repo.chatCommonWordsList.value.isNullOrEmpty()) {
                requestCommonWords()
            } else {
                showCommonWordsBottomSheet()
            }
        }

        // Title tap-to-copy is wired only for this CHAT build value, the same one that shows the
        // account prefix in the title.
        if (BuildConfigEnum.CHAT.value == "huawei") {
            binding.tvActionBarTitle.clickNoRepeat {
                copy(contactId)
            }
        }

    }

    /**
     * The message is read from the fragment's adapter field; the adapter parameter shadows it. Own
     * text opens the revoke sheet, own image or file opens the view/revoke sheet, an incoming
     * image or file opens the viewer, and anything else does nothing.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val message = this.adapter.data[position]
        when (view.id) {
            R.id.tvMessage -> {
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
     * All three UI pieces follow isNarrator, so this is called after every toggle and once in
     * initView.
     */
    private fun updateViewByData() {
        val backgroundId = if (isNarrator) {
            R.drawable.shape_btn_chat_narrator
        } else {
            R.drawable.shape_btn_chat_album
        }
        binding.btnNarrator.setBackgroundResource(backgroundId)

        binding.etReply.hint = if (isNarrator) {
            "请输入旁白内容"
        } else {
            "请输入聊天内容"
        }

        binding.tvSend.text = if (isNarrator) {
            "发送旁白"
        } else {
            "发送"
        }
    }

    /**
     * The loading dialog is dismissed by either commonWordsResponse or errorResponse.
     */
    private fun requestCommonWords() {
        showLoadingDialog()
        viewModel.getCommonWords()
    }

    /**
     * The listener is set again on each show. Chosen words go through the text-taking
     * sendTextMessage overload, so they carry no narrator prefix and leave the input field
     * untouched.
     */
    private fun showCommonWordsBottomSheet() {
        commonWordsBottomSheetBuilder.run {
            initData(viewModel.repo.chatCommonWordsList.value)
            setOnActionClickListener(object : OnCommonWordsClickListener {
                override fun onRefresh() {
                    requestCommonWords()
                }

                override fun onSendWords(words: String) {
                    sendTextMessage(words)
                }
            })
            show()
        }
    }

    /**
     * Reject and accept both act on the requester's account. Only accepting shows a toast.
     */
    private fun showAddFriendDialog(addFriendNotify: AddFriendNotify) {
        CustomDialog.Builder(context).initData("对方请求添加你为好友")
            .initCancelAction("拒绝")
            .initConfirmAction("同意")
            .setOnActionClickListener(object : OnActionClickListener {
                override fun onCancelClick() {
                    FriendManager.rejectFriendRequest(addFriendNotify.account)
                }

                override fun onConfirmClick() {
                    FriendManager.agreeFriendRequest(addFriendNotify.account)
                    toast("已添加")
                }
            }).show()
    }

    /**
     * Looks up the requester's cached profile and shows the toast on the UI thread.
     */
    private fun showAddFriendToast(addFriendNotify: AddFriendNotify, content: String) {
        mActivity.runOnUiThread {
            val nimUserInfo = UserInfoManager.getUserInfo(addFriendNotify.account)
            toast(nimUserInfo?.name + content)
        }
    }

    /**
     * Handles only AddFriend system messages. A verify request opens the dialog only when it comes
     * from the current peer. Agree, reject and every other event show a toast whatever the sender.
     */
    private val receiveSystemMessageObserver = Observer<SystemMessage> {
        if (it.type == SystemMessageType.AddFriend) {
            // AddFriend system messages are read as carrying an AddFriendNotify attachment.
            val addFriendNotify = it.attachObject as AddFriendNotify
            when (addFriendNotify.event) {
                AddFriendNotify.Event.RECV_ADD_FRIEND_VERIFY_REQUEST -> {
                    if (addFriendNotify.account == contactId) {
                        showAddFriendDialog(addFriendNotify)
                    }
                }
                AddFriendNotify.Event.RECV_AGREE_ADD_FRIEND -> {
                    showAddFriendToast(addFriendNotify, "通过了好友请求")
                }
                AddFriendNotify.Event.RECV_REJECT_ADD_FRIEND -> {
                    showAddFriendToast(addFriendNotify, "拒绝了好友请求")
                }
                else -> {
                    showAddFriendToast(addFriendNotify, "添加了你为好友")
                }
            }
        }
    }

    /**
     * Revokes for other sessions match no uuid in the list, so nothing is removed. If several
     * items share the uuid, the forEach keeps the last match.
     */
    private val revokeMessageObserver = Observer<RevokeMsgNotification> {
        LogUtils.d("revokeMessageObserver msg:${it.message};${it.revokeAccount}")
        if (imageReviewDialog?.getIMMessage()?.uuid == it.message.uuid) {
            imageReviewDialog?.dismiss()
        }
        var iMMessage: IMMessage? = null
        adapter.data.forEach { p ->
            if (p.uuid == it.message.uuid) {
                iMMessage = p
            }
        }
        iMMessage?.run {
            adapter.remove(this)
        }
    }

    /**
     * Positions follow the order of selfImageHandleList: 0 opens the viewer and 1 revokes. The
     * cancel button comes from setAddCancelBtn.
     */
    private fun showHandleSelfImageBottomSheet(message: IMMessage) {
        QMUIBottomSheet.BottomListSheetBuilder(context).run {
            setGravityCenter(true)
            setSkinManager(QMUISkinManager.defaultInstance(context))
            setAddCancelBtn(true)
            setAllowDrag(false)
            setNeedRightMark(false)
            setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                if (position == 0) {
                    reviewImage(message)
                } else {
                    revokeMessage(message)
                }
            }
            addItem(selfImageHandleList[0])
            addItem(selfImageHandleList[1])
            build().show()
        }
    }

    /**
     * The sheet has a single item, so any item click revokes the message.
     */
    private fun showHandleSelfMessageBottomSheet(message: IMMessage) {
        QMUIBottomSheet.BottomListSheetBuilder(context).run {
            setGravityCenter(true)
            setSkinManager(QMUISkinManager.defaultInstance(context))
            setAddCancelBtn(true)
            setAllowDrag(false)
            setNeedRightMark(false)
            setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                revokeMessage(message)
            }
            addItem(selfMessageHandleList[0])
            build().show()
        }
    }

    /**
     * Sends a text placeholder and puts the roll in remoteExtension as a string. For example, a
     * roll of 4 gives {"random":"4"}, plus chatFromType when it is set.
     */
    private fun sendDiceMessage() {
        if (isSendingMessage) {
            toast("正在发送")
            return
        }
        isSendingMessage = true
        val message =
            MessageBuilder.createTextMessage(contactId, SessionTypeEnum.P2P, "[骰子]")
        val extensionMap = HashMap<String, Any>()
        extensionMap["random"] = (1..6).random().toString()
        if (!TextUtils.isEmpty(chatFromType)) {
            extensionMap["chatFromType"] = chatFromType
        }
        message.remoteExtension = extensionMap
        // chatStatistic runs before the SDK call, so the daily record request goes out whether or
        // not the send later succeeds.
        chatStatistic()
        ChatManager.sendTextMessage(message, object : SendMessageCallback {
            override fun onSuccess() {
                isSendingMessage = false
                // The message is added to the list only after the SDK reports success, so failed
                // sends never appear.
                adapter.addData(message)
                binding.recyclerView.smoothScrollToPosition(adapter.data.size - 1)
            }

            override fun onFailed() {
                isSendingMessage = false
            }
        })
    }

    /**
     * On success the message is removed locally, and a tip message announces the revoke in the
     * conversation.
     */
    private fun revokeMessage(message: IMMessage) {
        ChatManager.revokeMessage(message, object : RevokeMessageCallback {
            override fun onSuccess() {
                adapter.remove(message)
                sendRevokeMessage()
            }
        })
    }

    /**
     * The tip carries only chatFromType, and only when it is non-empty. It is shown and the list
     * scrolled (without animation) only after a successful send.
     */
    private fun sendRevokeMessage() {
        val tipMessage =
            MessageBuilder.createTipMessage(contactId, SessionTypeEnum.P2P)
        tipMessage.content = "你撤回了一条消息"
        if (!TextUtils.isEmpty(chatFromType)) {
            val extensionMap = HashMap<String, Any>()
            extensionMap["chatFromType"] = chatFromType
            tipMessage.remoteExtension = extensionMap
        }
        ChatManager.sendTipMessage(tipMessage, object : SendTipMessageCallback {
            override fun onSuccess() {
                adapter.addData(tipMessage)
                binding.recyclerView.scrollToPosition(adapter.data.size - 1)
            }
        })

    }

    /**
     * Callers pass only image or file messages, as onItemChildClick ensures, and the cast depends
     * on msgType. An attachment counts as downloaded when its status is transferred and its local
     * path is non-empty.
     */
    private fun isOriginImageHasDownloaded(message: IMMessage): Boolean {
        val attachment = if (message.msgType == MsgTypeEnum.image) {
            message.attachment as ImageAttachment
        } else {
            message.attachment as FileAttachment
        }
        return message.attachStatus == AttachStatusEnum.transferred && !TextUtils.isEmpty(attachment.path)
    }

    /**
     * Works in two phases. A message that is not yet downloaded is fetched first, and on success
     * with status transferred this method runs again. A downloaded message is shown only if it has
     * the "1" messageType extension. Its file is read as Base64 text, decoded to a bitmap and
     * shown in the reused dialog.
     */
    private fun reviewImage(message: IMMessage) {
        if (isOriginImageHasDownloaded(message)) {
            val attachment = if (message.msgType == MsgTypeEnum.image) {
                message.attachment as ImageAttachment
            } else {
                message.attachment as FileAttachment
            }
            val messageType = message.remoteExtension?.get("messageType")
            if (messageType == "1") {
                val file = FileUtils.getFileByPath(attachment.path)
                val base64String = FileIOUtils.readFile2String(file)
                if (!TextUtils.isEmpty(base64String)) {
                    val decodeByte = EncodeUtils.base64Decode(base64String)
                    val bitmap = ImageUtils.bytes2Bitmap(decodeByte)
                    // Nothing is shown when the fragment has no context.
                    context?.run {
                        if (imageReviewDialog == null) {
                            imageReviewDialog = ImageReviewDialog.Builder(this)
                        }
                        imageReviewDialog?.initData(bitmap, message)?.show()
                    }
                } else {
                    toast("加载失败")
                }
            } else {
                toast("不支持的类型")
            }
        } else {
            showLoadingDialog()
            ChatManager.downloadAttachment(message, object : DownloadCallback {
                override fun onSuccess() {
                    hideLoadingDialog()
                    if (message.attachStatus == AttachStatusEnum.transferred) {
                        reviewImage(message)
                    }
                }

                override fun onError() {
                    hideLoadingDialog()
                }
            })
        }
    }

    /**
     * Picks one image, compressed where possible. Its bytes become a Base64 string, which is
     * URL-decoded and written as text to the private file "data" in filesDir; that file is then
     * sent.
     */
    private fun selectPicture() {
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isCompress(true)
            .selectionMode(PictureConfig.SINGLE)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: List<LocalMedia?>?) {
                    result?.let {
                        // A null or empty result is ignored, and only the first item is used.
                        if (it.isNotEmpty()) {
                            it[0]?.let { media ->
                                val file = if (media.isCompressed) {
                                    FileUtils.getFileByPath(media.compressPath)
                                } else {
                                    FileUtils.getFileByPath(media.path)
                                }
                                val encodeData = file.readBytes()
                                val base64EncodeString =
                                    EncodeUtils.base64Encode2String(encodeData)
                                val data = EncodeUtils.urlDecode(base64EncodeString)
                                try {
                                    val outputStream =
                                        context?.openFileOutput("data", Context.MODE_PRIVATE)
                                    // use() closes the writer, which flushes it before the same
                                    // file is reopened by path below.
                                    val osw = BufferedWriter(OutputStreamWriter(outputStream))
                                    osw.use { pw -> pw.write(data) }

                                    // This path is the same filesDir location that openFileOutput
                                    // wrote to. MODE_PRIVATE replaces the file on each pick.
                                    val tempFile = FileUtils.getFileByPath("${context?.filesDir}/data")
                                    sendImageMessage(tempFile)
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * The picture is sent as a file message carrying the text file. A loading dialog covers the
     * upload and is hidden in both callbacks.
     */
    private fun sendImageMessage(file: File) {
        if (isSendingMessage) {
            toast("正在发送")
            return
        }
        isSendingMessage = true
        showLoadingDialog()
        val imageMessage = MessageBuilder.createFileMessage(
            contactId,
            SessionTypeEnum.P2P,
            file,
            file.name
        )
        if (!TextUtils.isEmpty(chatFromType)) {
            val extensionMap = HashMap<String, Any>()
            extensionMap["chatFromType"] = chatFromType
            imageMessage.remoteExtension = extensionMap
        }
        chatStatistic()
        ChatManager.sendImageMessage(imageMessage, object : SendMessageCallback {
            override fun onSuccess() {
                LogUtils.d("sendImageMessage success")
                hideLoadingDialog()
                isSendingMessage = false
                adapter.addData(imageMessage)
                binding.recyclerView.scrollToPosition(adapter.data.size - 1)
            }

            override fun onFailed() {
                LogUtils.d("sendImageMessage failed")
                isSendingMessage = false
                hideLoadingDialog()
            }
        })
    }

    /**
     * Used for common words: it sends the given text as is, with chatFromType as the only possible
     * extension.
     */
    private fun sendTextMessage(text: String) {
        if (isSendingMessage) {
            toast("正在发送")
            return
        }
        isSendingMessage = true
        val message = MessageBuilder.createTextMessage(contactId, SessionTypeEnum.P2P, text)
        if (!TextUtils.isEmpty(chatFromType)) {
            val extensionMap = HashMap<String, Any>()
            extensionMap["chatFromType"] = chatFromType
            message.remoteExtension = extensionMap
        }
        chatStatistic()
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

    /**
     * Trims the input first. Empty input shows a toast without touching isSendingMessage.
     */
    private fun sendTextMessage() {
        val content = binding.etReply.text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            toast("请输入内容")
            return
        }
        if (isSendingMessage) {
            toast("正在发送")
            return
        }
        isSendingMessage = true

        val message: IMMessage
        // Example: with narrator on, content "hi" and a non-empty chatFromType X, the text is
        // "旁白:hi" and the extension is {narrator:"1", chatFromType:X}.
        if (isNarrator) {
            message = MessageBuilder.createTextMessage(contactId, SessionTypeEnum.P2P, "旁白:$content")
            val extensionMap = HashMap<String, Any>()
            extensionMap["narrator"] = "1"
            message.remoteExtension = extensionMap
        } else {
            message = MessageBuilder.createTextMessage(contactId, SessionTypeEnum.P2P, content)
        }
        if (!TextUtils.isEmpty(chatFromType)) {
            // Copying the existing map keeps the narrator flag. Without one, the map starts empty.
            val extensionMap = HashMap<String, Any>(message.remoteExtension ?: emptyMap())
            extensionMap["chatFromType"] = chatFromType
            message.remoteExtension = extensionMap
        }
        chatStatistic()
        ChatManager.sendTextMessage(message, object : SendMessageCallback {
            override fun onSuccess() {
                isSendingMessage = false
                // The input is cleared only after success, so text from a failed send stays in the
                // field.
                binding.etReply.setText("")
                adapter.addData(message)
                binding.recyclerView.smoothScrollToPosition(adapter.data.size - 1)
            }

            override fun onFailed() {
                isSendingMessage = false
            }
        })
    }

    /**
     * setList replaces the whole list. It runs from init and after a history clear.
     */
    private fun requestHistoryMessageData() {
        ConversationManager.queryP2PHistoryMessage(contactId, object : HistoryMessageCallback {
            override fun onSuccess(data: List<IMMessage>?) {
                adapter.setList(data)
                binding.recyclerView.smoothScrollToPosition(adapter.data.size)
            }
        })
    }

    /**
     * A confirm-only dialog (null cancel action). Confirming posts updateMemberInfo on the shared
     * channel and then leaves the screen.
     */
    private fun showChatDisabledDialog(text: String) {
        CustomDialog.Builder(mContext)
            .initData(content = text)
            .initCancelAction(null)
            .setOnActionClickListener(object : OnActionClickListener {
                override fun onConfirmClick() {
                    viewModel.defUI.msgEvent.postValue(Message(0, "updateMemberInfo"))
                    navigateBack()
                }
            }).show()
    }

    /**
     * Only the first message's sessionId is checked; if it matches, the whole batch is appended.
     */
    private val receiveMessageObserver = Observer<List<IMMessage>> {
        LogUtils.d("messageObserver")
        if (it.isNotEmpty() && it[0].sessionId == contactId) {
            adapter.addData(it)
            binding.recyclerView.smoothScrollToPosition(adapter.data.size - 1)
        }
    }

    /**
     * The current peer is set as the chatting account on every resume. It is cleared again in
     * onDestroyView.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.d("P2PChatFragment onResume")
        ConversationManager.setP2PChattingAccount(contactId)
    }

    override fun onDestroyView() {
        LogUtils.d("P2PChatFragment onDestroyView")
        hideSoftInput()

        // The NIM MSG_CHATTING_ACCOUNT_NONE constant clears the chatting-account marker that
        // onResume set.
        ConversationManager.setNoneP2PChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE)

        super.onDestroyView()
    }

    override fun onDestroy() {
        // 视图在返回栈中保留, 观察者和 init 一样只在页面结束时注销
        SystemMsgManager.observeReceiveSystemMessage(
            receiveSystemMessageObserver,
            false
        )
        // Passing false removes the observer. The observers are stored in fields, so the same
        // instances given in init are removed.
        ChatManager.observeRevokeMessage(revokeMessageObserver, false)
        ChatManager.observeReceiveMessage(receiveMessageObserver, false)
        super.onDestroy()
    }

    /**
     * Label order must match the position checks in the bottom-sheet click handlers.
     */
    private val selfImageHandleList = arrayListOf("查看", "撤回")
    private val selfMessageHandleList = arrayListOf("撤回")
    /**
     * Created on first use and reused for every loading state.
     */
    private var loadingDialog: QMUITipDialog? = null

    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create()
        }
        loadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    /**
     * Pushes the action bar below the status bar and lets the layout adjust for the soft keyboard.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.actionBar)
            .keyboardEnable(true)
            .statusBarColor(R.color.bg_color_main)
            .init()
    }

    /**
     * Applies only to this CHAT build value and sends at most one record request per contact per
     * day once the flag is stored. For example, on the first send today the key is unset, so
     * chatRecord runs. chatRecordResponse then stores true, and later sends today skip the
     * request.
     */
    private fun chatStatistic() {
        if (BuildConfigEnum.CHAT.value == "huawei" && SPUtils.getBoolean("chat_" + myAccount + "_" + contactId + "_" + DateUtil.today()) == false) {
            viewModel.chatRecord(contactId, chatFromType)
        }
    }

}
