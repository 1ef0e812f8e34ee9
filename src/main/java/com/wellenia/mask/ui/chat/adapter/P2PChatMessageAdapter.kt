/*
 * Renders a one-to-one chat message list in three row layouts: tip and notification rows, incoming
 * rows and outgoing rows, chosen from message type and direction. Binding is asynchronous. Each
 * row stores its message in the item view's tag and asks UserInfoManager for the sender's profile.
 * The row is filled only when the profile arrives and the tag still holds that message. The fill
 * step picks display text and a text colour by message type, then writes either the tip text or
 * the avatar, message text and a timestamp.
 */
package com.wellenia.mask.ui.chat.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.wellenia.mask.R
import com.wellenia.mask.nim.callback.UserInfoCallback
import com.wellenia.mask.nim.extension.CustomAttachment
import com.wellenia.mask.nim.extension.CustomAttachmentType
import com.wellenia.mask.nim.extension.DiceAttachment
import com.wellenia.mask.nim.manager.UserInfoManager
import com.wellenia.mask.utils.DinkUtil
import de.hdodenhof.circleimageview.CircleImageView

class P2PChatMessageAdapter : BaseDelegateMultiAdapter<IMMessage, BaseViewHolder>() {

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<IMMessage>() {
            // Tip and notification messages get type 0 whatever their direction. Every other
            // message gets 1 when its direction is In and 2 otherwise, so any non-In direction
            // uses the right-side layout.
            override fun getItemType(data: List<IMMessage>, position: Int): Int {
                val message = data[position]
                return if (message.msgType == MsgTypeEnum.tip || message.msgType == MsgTypeEnum.notification) {
                    0
                } else {
                    if (message.direct == MsgDirectionEnum.In) 1 else 2
                }
            }
        })
        // These keys must match the types returned above. updatePortraitByData expects
        // tvTipContent in layout 0, and ivPortrait, tvMessage and tvTime in layouts 1 and 2.
        getMultiTypeDelegate()?.run {
            addItemType(0, R.layout.item_chat_message_tip)
            addItemType(1, R.layout.item_p2p_chat_message_left)
            addItemType(2, R.layout.item_p2p_chat_message_right)
        }
    }


    override fun convert(holder: BaseViewHolder, item: IMMessage) {
        // The tag is compared by reference in the callback, so even an equal but distinct message
        // object counts as stale.
        holder.itemView.tag = item
        UserInfoManager.fetchUserInfo(item.fromAccount, object : UserInfoCallback {
            override fun onSuccess(userInfo: NimUserInfo) {
                // The holder may have been rebound to another message while the lookup was pending.
                if (holder.itemView.tag !== item) return
                updatePortraitByData(holder, item, userInfo)
            }
        })
    }

    private fun updatePortraitByData(holder: BaseViewHolder, item: IMMessage, userInfo: NimUserInfo) {
        // Type 1 means an incoming row. The text_color_7 branch below applies only to incoming
        // messages whose sender's gender is FEMALE; all other rows get text_color_6.
        val itemViewType = holder.itemViewType
        // Stays the shown text when a text message has a remote extension with none of the three
        // keys checked below.
        var msg = "不支持的类型"
        var showColor = ContextCompat.getColor(context, R.color.text_color_k)
        when (item.msgType) {

            MsgTypeEnum.text -> {
                if (item.remoteExtension == null) {
                    msg = item.content
                } else {
                    if (userInfo.genderEnum == GenderEnum.FEMALE && itemViewType == 1) {
                        showColor = ContextCompat.getColor(context, R.color.text_color_7)
                    } else {
                        showColor = ContextCompat.getColor(context, R.color.text_color_6)
                    }
                    // The keys are checked in order, so random wins over narrator, which wins over
                    // chatFromType. Only chatFromType resets the colour to text_color_k. An
                    // extension holding both random and chatFromType shows the random value in
                    // colour 6 or 7.
                    if (item.remoteExtension["random"] != null) {
                        msg = item.remoteExtension["random"].toString()
                    } else if (item.remoteExtension["narrator"] != null) {
                        msg = item.content
                    } else if (item.remoteExtension["chatFromType"] != null) {
                        msg = item.content
                        showColor = ContextCompat.getColor(context, R.color.text_color_k)
                    }
                }
            }
            MsgTypeEnum.notification -> {
                msg = MsgTypeEnum.notification.sendMessageTip
            }
            MsgTypeEnum.tip -> {
                // A tip row shows one fixed sentence whose subject is chosen by direction: Out
                // uses the first word, and any other direction uses the second.
                msg = (if (item.direct == MsgDirectionEnum.Out) "你" else "对方") + "撤回了一条消息"
            }
            MsgTypeEnum.image -> {
                if (userInfo.genderEnum == GenderEnum.FEMALE && itemViewType == 1) {
                    showColor = ContextCompat.getColor(context, R.color.text_color_7)
                } else {
                    showColor = ContextCompat.getColor(context, R.color.text_color_6)
                }
                msg = MsgTypeEnum.image.sendMessageTip
            }
            MsgTypeEnum.file -> {
                if (userInfo.genderEnum == GenderEnum.FEMALE && itemViewType == 1) {
                    showColor = ContextCompat.getColor(context, R.color.text_color_7)
                } else {
                    showColor = ContextCompat.getColor(context, R.color.text_color_6)
                }
                // The value must equal the string "1". A numeric 1 stored in the map is not equal
                // to it, so that file falls back to the file tip text.
                if (item.remoteExtension != null && item.remoteExtension["messageType"] == "1") {
                    msg = MsgTypeEnum.image.sendMessageTip
                } else {
                    msg = MsgTypeEnum.file.sendMessageTip
                }
            }
            MsgTypeEnum.custom -> {
                if (userInfo.genderEnum == GenderEnum.FEMALE && itemViewType == 1) {
                    showColor = ContextCompat.getColor(context, R.color.text_color_7)
                } else {
                    showColor = ContextCompat.getColor(context, R.color.text_color_6)
                }
                // The cast assumes every custom message carries a CustomAttachment. A dice
                // attachment shows its rolled value as the text.
                val attachment = item.attachment as CustomAttachment
                if (attachment.type == CustomAttachmentType.DICE) {
                    msg = (attachment as DiceAttachment).value.toString()
                } else {
                    msg = MsgTypeEnum.custom.sendMessageTip
                }
            }
            else -> {
                if (userInfo.genderEnum == GenderEnum.FEMALE && itemViewType == 1) {
                    showColor = ContextCompat.getColor(context, R.color.text_color_7)
                } else {
                    showColor = ContextCompat.getColor(context, R.color.text_color_6)
                }
                msg = item.content
            }
        }
        if (itemViewType == 0) {
            holder.setText(R.id.tvTipContent, msg)
        } else {
            holder.getView<CircleImageView>(R.id.ivPortrait).loadUrl(context, userInfo.avatar)
            holder.setText(R.id.tvMessage, msg)
                .setTextColor(R.id.tvMessage, showColor)
            var lastItem: IMMessage? = null
            // layoutPosition indexes the adapter's data to find the previous message, and position
            // 0 has none, so the first row always shows its time. Example: previous time 1,000,000
            // and this time 1,299,999 give a difference of 299,999, below 300,000, so the time is
            // hidden. At 1,300,000 it is shown.
            val position = holder.layoutPosition
            if (position > 0) {
                lastItem = data[position - 1]
            }
            // Hide the time when the previous message was less than five minutes earlier
            holder.setGone(R.id.tvTime, lastItem != null && (item.time - lastItem.time < 5 * 60 * 1000))
                .setText(R.id.tvTime, DinkUtil.getFriendlyTimeSpanByNow(item.time))
        }
    }

}
