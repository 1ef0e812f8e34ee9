/*
 * Shows a group chat's NIM messages in a multi-layout list, with one of four row layouts per
 * message. The delegate picks the layout from message type and direction. convert tags each row
 * with its message and asks UserInfoManager for the sender's profile. When the profile arrives,
 * updatePortraitByData works out the text, colour and nickname, using the team member lookup, and
 * fills the views that the row's layout has. A partial rebind with payload 105 refreshes only the
 * vibration toggle label on at-member rows.
 */
package com.wellenia.mask.ui.message.adapter

import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.calrolix.library.utils.SPUtils
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.wellenia.mask.R
import com.wellenia.mask.event.LiveBus
import com.wellenia.mask.event.Message
import com.wellenia.mask.nim.callback.UserInfoCallback
import com.wellenia.mask.nim.extension.AtMemberAttachment
import com.wellenia.mask.nim.extension.CustomAttachment
import com.wellenia.mask.nim.extension.CustomAttachmentType
import com.wellenia.mask.nim.extension.DiceAttachment
import com.wellenia.mask.nim.manager.TeamManager
import com.wellenia.mask.nim.manager.UserInfoManager
import com.wellenia.mask.utils.DinkUtil
import de.hdodenhof.circleimageview.CircleImageView

/**
 * 群聊天适配器
 */
class GroupChatMessageAdapter(private val teamId: String) :
    BaseDelegateMultiAdapter<IMMessage, BaseViewHolder>() {

    /**
     * Read from SPUtils once, on first use; at-member rows compare it with the attachment's sender
     * and receiver to show "我" for the current user.
     */
    private val myAccount by lazy { SPUtils.getString("account") }

    init {
        // Returns 0 for tip rows, 1 for left bubbles, 2 for right bubbles and 3 for at-member
        // rows; these numbers must match the addItemType calls below.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<IMMessage>() {
            override fun getItemType(data: List<IMMessage>, position: Int): Int {
                return when {
                    // Recall tips and team notifications both use the tip layout.
                    data[position].msgType == MsgTypeEnum.tip
                            || data[position].msgType == MsgTypeEnum.notification -> {
                        0
                    }
                    // The cast runs only for custom messages because && stops early, so every
                    // custom attachment here must be a CustomAttachment.
                    data[position].msgType == MsgTypeEnum.custom
                            && (data[position].attachment as CustomAttachment).type == CustomAttachmentType.AT_MEMBER -> {
                        3
                    }
                    else -> {
                        // Anything left goes by direction; for example, an incoming image gets 1
                        // (left layout) and an outgoing text gets 2 (right layout).
                        if (data[position].direct == MsgDirectionEnum.In) {
                            1
                        } else {
                            2
                        }
                    }
                }
            }
        })

        getMultiTypeDelegate()?.run {
            addItemType(0, R.layout.item_chat_message_tip)
            addItemType(1, R.layout.item_chat_message_left)
            addItemType(2, R.layout.item_chat_message_right)
            addItemType(3, R.layout.item_chat_message_at_member)
        }
    }

    override fun convert(holder: BaseViewHolder, item: IMMessage) {
        // The tag is set before the async fetch so the callback can tell whether this holder was
        // recycled in the meantime.
        holder.itemView.tag = item
        UserInfoManager.fetchUserInfo(item.fromAccount, object : UserInfoCallback {
            override fun onSuccess(userInfo: NimUserInfo) {
                // If the holder was rebound to another message before the profile arrived, the
                // stale result is dropped rather than painting one sender's data onto another row.
                if (holder.itemView.tag !== item) return
                updatePortraitByData(holder, item, userInfo)
            }
        })
    }

    /**
     * msgType here is the adapter view type (0 to 3), not MsgTypeEnum; it selects the female-left
     * colour and the final view-filling branch.
     */
    private fun updatePortraitByData(holder: BaseViewHolder, item: IMMessage, userInfo: NimUserInfo) {
        val msgType = holder.itemViewType
        var content: String? = ""
        val member =
            TeamManager.queryTeamMemberBlock(teamId, item.fromAccount)

        // An incoming message from a member with no team nickname falls back to the nickname
        // carried on the message.
        val nick = member?.teamNick ?: item.fromNick //昵称优先按群昵称使用

        // This default colour survives only for tip, notification and plain text rows without a
        // remote extension.
        var color: Int = ContextCompat.getColor(context, R.color.text_color_k)

        when (item.msgType) {
            MsgTypeEnum.text -> {
                content = item.content
                // Text with a remote extension is shown by key: a "random" value replaces the
                // text, "narrator" or "pangBai" keeps it, and any other extension shows the
                // unsupported placeholder.
                val map = item.remoteExtension
                if (map != null) {
                    // Only a female sender in a left row (view type 1) gets text_color_7; outgoing
                    // rows always get text_color_6 whatever the gender.
                    color = if (userInfo.genderEnum == GenderEnum.FEMALE && msgType == 1) {
                        ContextCompat.getColor(context, R.color.text_color_7)
                    } else {
                        ContextCompat.getColor(context, R.color.text_color_6)
                    }
                    content = when {
                        map["random"] != null -> {
                            map["random"].toString()
                        }
                        map["narrator"] != null || map["pangBai"] != null -> {
                            item.content
                        }
                        else -> {
                            "不支持的类型"
                        }
                    }
                } else {
                    color = ContextCompat.getColor(context, R.color.text_color_k)

                }
            }
            MsgTypeEnum.tip -> {
                // Tip messages are rendered as recall notices, naming the sender unless the
                // message is outgoing.
                content = if (item.direct == MsgDirectionEnum.Out) {
                    "你撤回了一条消息"
                } else {
                    "${nick}撤回了一条消息"
                }
            }
            MsgTypeEnum.image -> {
                color = if (userInfo.genderEnum == GenderEnum.FEMALE && msgType == 1) {
                    ContextCompat.getColor(context, R.color.text_color_7)
                } else {
                    ContextCompat.getColor(context, R.color.text_color_6)
                }
                content = MsgTypeEnum.image.sendMessageTip
            }
            MsgTypeEnum.file -> {
                color = if (userInfo.genderEnum == GenderEnum.FEMALE && msgType == 1) {
                    ContextCompat.getColor(context, R.color.text_color_7)
                } else {
                    ContextCompat.getColor(context, R.color.text_color_6)
                }
                val map = item.remoteExtension
                // A file whose extension has messageType "1" is labelled with the image tip; any
                // other file gets the file tip.
                content = if (map != null && map["messageType"] == "1") {
                    MsgTypeEnum.image.sendMessageTip
                } else {
                    MsgTypeEnum.file.sendMessageTip
                }
            }
            MsgTypeEnum.notification -> {
                // Each notification subtype below is cast to its matching attachment class.
                val ns = item.attachment as NotificationAttachment
                content = when (ns.type) {
                    //自定义剧组解散的的事件
                    NotificationType.DismissTeam -> {
                        // The dismiss event is posted on LiveBus with the session id every time
                        // this row is bound, not just once, so observers may see it repeatedly as
                        // the list scrolls.
                        LiveBus.getInstance()
                            .with(Message::class.java)
                            .postValue(
                                Message(
                                    0,
                                    "dismissTeam",
                                    obj = item.sessionId
                                )
                            )
                        "${nick}解散了剧组"
                    }
                    NotificationType.KickMember,//自定义剧组踢人，加入的事件
                    NotificationType.InviteMember -> {
                        // Only the first target is named; an invite of three accounts shows the
                        // first one's team nickname, or its account id, followed by the joined
                        // text.
                        val attachment = ns as MemberChangeAttachment
                        if (attachment.targets != null && attachment.targets.size > 0) {
                            val m = TeamManager.queryTeamMemberBlock(teamId, attachment.targets[0])
                            "${m?.teamNick?.takeIf { it.isNotEmpty() } ?: attachment.targets[0]} ${
                                when (attachment.type) {
                                    NotificationType.InviteMember -> "加入了剧组"
                                    NotificationType.KickMember -> "被踢出剧组"
                                    else -> ""
                                }
                            }"
                        } else {
                            MsgTypeEnum.notification.sendMessageTip
                        }
                    }
                    NotificationType.LeaveTeam -> {
                        "${nick}退出了剧组"
                    }
                    NotificationType.UpdateTeam -> {
                        val attachment = ns as UpdateTeamAttachment
                        val sb = StringBuilder()
                        // Each updated field appends its phrase with no separator, so a name and
                        // icon change in one notification yields two phrases run together.
                        attachment.updatedFields.forEach { (k, v) ->
                            when (k) {
                                TeamFieldEnum.Name -> {
                                    sb.append("剧组名称被更新为 $v")
                                }
                                TeamFieldEnum.Introduce -> {
                                    sb.append("剧组简介已更新")
                                }
                                TeamFieldEnum.ICON -> {
                                    sb.append("剧组头像已更新")
                                }
                                else -> sb.append(MsgTypeEnum.notification.sendMessageTip)
                            }
                        }
                        // An update with no fields produces an empty string.
                        sb.toString()
                    }
                    else -> {
                        MsgTypeEnum.notification.sendMessageTip
                    }
                }
            }
            MsgTypeEnum.custom -> {
                color = if (userInfo.genderEnum == GenderEnum.FEMALE && msgType == 1) {
                    ContextCompat.getColor(context, R.color.text_color_7)
                } else {
                    ContextCompat.getColor(context, R.color.text_color_6)
                }
                // Dice rows show the DiceAttachment value; at-member rows build a "who shook whom"
                // line.
                val attachment = item.attachment as CustomAttachment
                content = when (attachment.type) {
                    CustomAttachmentType.DICE -> {
                        (attachment as DiceAttachment).value
                    }
                    CustomAttachmentType.AT_MEMBER -> {
                        attachment as AtMemberAttachment
                        // The sender shows as "我" for the current account, otherwise as the quoted
                        // team nickname, or the quoted account id when that nickname is missing or
                        // empty.
                        val sender = if (attachment.sender == myAccount) {
                            "我"
                        } else {
                            "\"${
                                TeamManager.queryTeamMemberBlock(teamId,
                                    attachment.sender
                                )?.teamNick?.takeIf { it.isNotEmpty() } ?: attachment.sender
                            }\""
                        }
                        // The receiver is resolved the same way as the sender, so a self-to-self
                        // shake reads "我震了震我".
                        val receiver = if (attachment.receiver == myAccount) {
                            "我"
                        } else {
                            "\"${
                                TeamManager.queryTeamMemberBlock(teamId,
                                    attachment.receiver
                                )?.teamNick?.takeIf { it.isNotEmpty() } ?: attachment.receiver
                            }\""
                        }
                        "$sender" +
                                "震了震${receiver}"
                    }
                    else -> {
                        MsgTypeEnum.custom.sendMessageTip
                    }
                }
            }
            else -> {
                color = if (userInfo.genderEnum == GenderEnum.FEMALE && msgType == 1) {
                    ContextCompat.getColor(context, R.color.text_color_7)
                } else {
                    ContextCompat.getColor(context, R.color.text_color_6)
                }
                content = item.content
            }
        }
        // Tip rows only set the text; at-member rows also set the vibration toggle label; both
        // bubble layouts fill the portrait, gender, nickname, time and VIP views.
        if (msgType == 0) {
            holder.setText(R.id.tvTipContent, content)
        } else if (msgType == 3) {
            // The label follows the stored groupAtMute flag: when it is true the row offers to
            // turn vibration on, otherwise to turn it off.
            holder.setText(R.id.tvTipContent, content)
                .setText(R.id.tvCloseShake,
                    if (SPUtils.getBoolean("groupAtMute") == true) "打开震动？"
                    else "关闭震动？")
            // Assigning flags replaces every other paint flag with the underline flag alone.
            holder.getView<AppCompatTextView>(R.id.tvCloseShake).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        } else {
            holder.getView<CircleImageView>(R.id.ivPortrait).loadUrl(context, userInfo.avatar)
            // Any gender other than MALE, including unknown, shows the female icon.
            holder.setImageResource(R.id.ivGender,
                    if (userInfo.genderEnum == GenderEnum.MALE) R.drawable.icon_gender_male
                    else R.drawable.icon_gender_female)
                .setText(R.id.tvMessage, content)
                .setText(R.id.tvNickname, nick)
                .setTextColor(R.id.tvMessage, color)

            // The previous row's message is used to group timestamps; the first row has none.
            var entity: IMMessage? = null
            if (holder.layoutPosition > 0) {
                entity = data[holder.layoutPosition - 1]
            }
            // The time is hidden when the previous message is under 300000 ms (5 minutes) older;
            // for example, gaps of 4m59s hide it and 5m00s shows it, and the first row always
            // shows it.
            holder.setGone(R.id.tvTime,
                    entity != null && (item.time - entity.time < 5 * 60 * 1000))
                .setText(R.id.tvTime, DinkUtil.getFriendlyTimeSpanByNow(item.time))

            val map = userInfo.extensionMap
            // VIP level 1 and 2 pick their icons; any other non-null value sets resource 0 while
            // keeping the view visible.
            if (map != null && map["vipLevel"] != null) {
                holder.setGone(R.id.ivVip, false)
                holder.setImageResource(R.id.ivVip,
                        when (map["vipLevel"]) {
                            1 -> R.drawable.icon_chat_vip_common
                            2 -> R.drawable.icon_chat_vip_supreme
                            else -> 0
                        })
            } else {
                // Without a vipLevel entry the icon is hidden so a recycled row does not keep a
                // previous sender's badge.
                holder.setGone(R.id.ivVip, true)
            }
        }

    }

    /**
     * Only the first payload is checked; the integer 105 on an at-member row rewrites just the
     * toggle label from groupAtMute, so a notifyItemChanged with 105 after the flag changes
     * refreshes it without refetching user info.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.size > 0) {
            val payload = payloads[0]
            if (payload is Int && holder.itemViewType == 3) {
                when (payload) {
                    105 -> {
                        holder.setText(R.id.tvCloseShake,
                            if (SPUtils.getBoolean("groupAtMute") == true) "打开震动？"
                            else "关闭震动？")
                    }
                }
            }
        }
    }

}
