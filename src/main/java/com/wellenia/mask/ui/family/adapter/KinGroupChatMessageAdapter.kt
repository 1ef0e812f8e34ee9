/*
 * Renders a team chat as a multi-type list of IMMessage rows: system tips and notifications,
 * incoming and outgoing bubbles, and shake prompts. The delegate picks a layout for each message.
 * convert tags the row and asks UserInfoManager for the sender, and that callback fills the row
 * through updatePortraitByData, which builds the display text and color from the message type.
 * Team nicknames come from TeamManager for teamId. The own account is read once from SPUtils, and
 * onBindViewHolder refreshes the shake toggle label when it gets payload 105.
 */
package com.wellenia.mask.ui.family.adapter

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
 * 聊天消息Adapter
 */

class KinGroupChatMessageAdapter(
    private val teamId: String
) : BaseDelegateMultiAdapter<IMMessage, BaseViewHolder>() {
    /**
     * Read on first use and then cached, so an account change stored later is not seen by this
     * adapter; it is compared with shake sender and receiver to show 我.
     */
    private val myAccount: String? by lazy { SPUtils.getString("account") }

    init {
        // The order of the when branches decides the type: for example, an incoming custom
        // AT_MEMBER message gets 3, not 1, because the AT_MEMBER check comes before the direction
        // check.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<IMMessage>() {
            override fun getItemType(data: List<IMMessage>, position: Int): Int {
                val message = data[position]
                return when {
                    message.msgType == MsgTypeEnum.tip || message.msgType == MsgTypeEnum.notification -> 0
                    message.msgType == MsgTypeEnum.custom && (message.attachment as CustomAttachment).type == CustomAttachmentType.AT_MEMBER -> 3
                    message.direct == MsgDirectionEnum.In -> 1
                    else -> 2
                }
            }
        })
        // Each item type number returned by the delegate must have a layout registered here, and
        // updatePortraitByData branches on the same numbers 0 to 3.
        getMultiTypeDelegate()?.apply {
            addItemType(0, R.layout.item_kin_group_chat_message_tip)
            addItemType(1, R.layout.item_kin_group_chat_message_left)
            addItemType(2, R.layout.item_kin_group_chat_message_right)
            addItemType(3, R.layout.item_kin_group_chat_message_at_member)
        }
    }

    override fun convert(holder: BaseViewHolder, item: IMMessage) {
        // The tag marks which message this holder currently shows, so the asynchronous user-info
        // callback can tell whether the row has since been rebound.
        holder.itemView.tag = item
        UserInfoManager.fetchUserInfo(item.fromAccount, object : UserInfoCallback {
            override fun onSuccess(userInfo: NimUserInfo) {
                // A recycled holder may already show another message when the fetch returns; an
                // identity check on the tag drops stale results instead of overwriting the newer
                // row.
                if (holder.itemView.tag !== item) return
                updatePortraitByData(holder, item, userInfo)
            }
        })
    }

    /**
     * 添加数据时更新头像
     */
    private fun updatePortraitByData(holder: BaseViewHolder, item: IMMessage, userInfo: NimUserInfo) {
        val viewType = holder.itemViewType
        // Uses the sender's team nickname and falls back to the message's fromNick only when the
        // member or its teamNick is null.
        val nickname = TeamManager.queryTeamMemberBlock(
            teamId,
            item.fromAccount
        )?.teamNick ?: item.fromNick
        var content: String?
        var textColor: Int = ContextCompat.getColor(context, R.color.text_color_k)
        when (item.msgType) {
            MsgTypeEnum.text -> {
                //带远端扩展的文本消息
                val remoteExtension = item.remoteExtension
                if (remoteExtension != null) {
                    // Text color rule used by several branches: a female sender on the incoming
                    // layout (type 1) gets text_color_7, and every other case, including all
                    // outgoing rows, gets text_color_6.
                    textColor = if (userInfo.genderEnum == GenderEnum.FEMALE && viewType == 1) {
                        ContextCompat.getColor(context, R.color.text_color_7)
                    } else {
                        ContextCompat.getColor(context, R.color.text_color_6)
                    }
                    // The "random" key wins over narrator and pangBai, and its value is shown
                    // through toString. Text carrying an extension with none of these keys shows
                    // 不支持的类型.
                    if (remoteExtension["random"] != null) {
                        content = remoteExtension["random"].toString()
                    } else if (remoteExtension["narrator"] != null || remoteExtension["pangBai"] != null) {
                        content = item.content
                    } else {
                        content = "不支持的类型"
                    }
                } else {
                    // A plain text message without a remote extension keeps the default
                    // text_color_k.
                    textColor = ContextCompat.getColor(context, R.color.text_color_k)
                    content = item.content
                }
            }
            // Recalled messages arrive as tips, and the wording depends on whether the current
            // user or another member recalled it.
            MsgTypeEnum.tip -> {
                //消息撤回
                content = if (item.direct == MsgDirectionEnum.Out) {
                    "你撤回了一条消息"
                } else {
                    "${nickname}撤回了一条消息"
                }
            }
            MsgTypeEnum.image -> {
                textColor = if (userInfo.genderEnum == GenderEnum.FEMALE && viewType == 1) {
                    ContextCompat.getColor(context, R.color.text_color_7)
                } else {
                    ContextCompat.getColor(context, R.color.text_color_6)
                }
                content = MsgTypeEnum.image.sendMessageTip
            }
            MsgTypeEnum.file -> {
                //messageType 为 "1" 的文件按图片显示
                textColor = if (userInfo.genderEnum == GenderEnum.FEMALE && viewType == 1) {
                    ContextCompat.getColor(context, R.color.text_color_7)
                } else {
                    ContextCompat.getColor(context, R.color.text_color_6)
                }
                val remoteExtension: MutableMap<String, Any>? = item.remoteExtension
                // The equality check matches only the string "1", so a numeric 1 in the extension
                // shows the file tip instead of the image tip.
                if (remoteExtension != null && remoteExtension["messageType"] == "1") {
                    content = MsgTypeEnum.image.sendMessageTip
                } else {
                    content = MsgTypeEnum.file.sendMessageTip
                }
            }
            MsgTypeEnum.custom -> {
                //自定义消息
                textColor = if (userInfo.genderEnum == GenderEnum.FEMALE && viewType == 1) {
                    ContextCompat.getColor(context, R.color.text_color_7)
                } else {
                    ContextCompat.getColor(context, R.color.text_color_6)
                }
                // Custom messages are assumed to carry a CustomAttachment; the dice branch shows
                // the rolled value as the row text.
                val attachment: CustomAttachment = item.attachment as CustomAttachment
                if (attachment.type == CustomAttachmentType.DICE) { //打色子
                    content = (attachment as DiceAttachment).value
                } else if (attachment.type == CustomAttachmentType.AT_MEMBER) { //@
                        //谁@的谁
                        content =
                            "${if ((attachment as AtMemberAttachment).sender == myAccount) {
                                "我"
                            } else {
                                "\"${TeamManager.queryTeamMemberBlock(teamId, attachment.sender)?.teamNick?.takeIf { it.isNotEmpty() } ?: attachment.sender}\""
                            }}震了震${if (attachment.receiver == myAccount) {
                                "我"
                            } else {
                                "\"${TeamManager.queryTeamMemberBlock(teamId, attachment.receiver)?.teamNick?.takeIf { it.isNotEmpty() } ?: attachment.receiver}\""
                            }}"
                } else {
                    // Any other custom attachment type shows the generic custom tip.
                    content = MsgTypeEnum.custom.sendMessageTip
                }
            }
            MsgTypeEnum.notification -> {
                // Each notification subtype is cast to its attachment class, so the when branch
                // must match the attachment the SDK sends for that type.
                val notificationAttachment: NotificationAttachment = item.attachment as NotificationAttachment
                when (notificationAttachment.type) {
                    NotificationType.DismissTeam -> {
                        // Posts on every bind of this row, including rebinds while scrolling, so
                        // listeners receive the dismiss event with the session id each time.
                        LiveBus.getInstance().with(
                            Message::class.java
                        ).postValue(Message(0, "dismissTeam", obj = item.sessionId))
                        content = "${nickname}解散了家族"
                    }
                    NotificationType.InviteMember, NotificationType.KickMember -> {
                        val attachment: MemberChangeAttachment =
                            notificationAttachment as MemberChangeAttachment
                        // Only the first target is named. For example, an invite for three members
                        // shows only the first one's team nick (or account when the nick is
                        // missing or empty) followed by 加入了家族.
                        content = if (attachment.targets != null && attachment.targets.size > 0) {
                            val str = when (attachment.type) {
                                NotificationType.InviteMember -> "加入了家族"
                                NotificationType.KickMember -> "被踢出家族"
                                else -> ""
                            }
                            "${TeamManager.queryTeamMemberBlock(teamId, attachment.targets[0])?.teamNick?.takeIf { it.isNotEmpty() } ?: attachment.targets[0]} $str"
                        } else {
                            MsgTypeEnum.notification.sendMessageTip
                        }
                    }
                    NotificationType.LeaveTeam -> {
                        content = "${nickname}退出了家族"
                    }
                    NotificationType.UpdateTeam -> {
                        val sb = StringBuilder()
                        val attachment: UpdateTeamAttachment =
                            notificationAttachment as UpdateTeamAttachment
                        // Every updated field is appended with no separator, in the map's
                        // iteration order. For example, a name change to X together with an icon
                        // change yields 家族名称被更新为 X家族头像已更新.
                        for ((key, value) in attachment.updatedFields) {
                            when (key) {
                                TeamFieldEnum.Name -> { //群名称
                                    sb.append("家族名称被更新为 $value")
                                }
                                TeamFieldEnum.ICON -> { //群头像
                                    sb.append("家族头像已更新")
                                }
                                TeamFieldEnum.Introduce -> { //群简介
                                    sb.append("家族简介已更新")
                                }
                                else -> {
                                    sb.append(MsgTypeEnum.notification.sendMessageTip)
                                }
                            }
                        }
                        // If no fields were updated, the row text is an empty string.
                        content = sb.toString()
                    }
                    else -> content = MsgTypeEnum.notification.sendMessageTip
                }
            }
            else -> {
                textColor = if (userInfo.genderEnum == GenderEnum.FEMALE && viewType == 1) {
                    ContextCompat.getColor(context, R.color.text_color_7)
                } else {
                    ContextCompat.getColor(context, R.color.text_color_6)
                }
                content = item.content
            }
        }

        //展示布局 type 0 1 2 3
        if (viewType == 0) {
            holder.setText(R.id.tvTipContent, content)
        } else if (viewType == 3) {
            holder.setText(R.id.tvTipContent, content)
            // The link label offers the opposite of the stored groupAtMute state: when muted it
            // offers 打开震动？, otherwise 关闭震动？.
            holder.setText(
                R.id.tvCloseShake,
                if (SPUtils.getBoolean("groupAtMute") == true) "打开震动？" else "关闭震动？"
            )
            // Assigning flags replaces the paint's existing flags with the underline flag alone.
            holder.getView<AppCompatTextView>(R.id.tvCloseShake).paint.flags =
                Paint.UNDERLINE_TEXT_FLAG
        } else {
            holder.getView<CircleImageView>(R.id.ivPortrait).loadUrl(context, userInfo.avatar)
            // Every gender other than MALE, including unknown, gets the female icon.
            holder.setImageResource(
                R.id.ivGender,
                if (userInfo.genderEnum == GenderEnum.MALE) {
                    R.drawable.icon_gender_male
                } else {
                    R.drawable.icon_gender_female
                }
            )
            holder.setText(R.id.tvMessage, content)
                .setText(R.id.tvNickname, nickname)
                .setTextColor(R.id.tvMessage, textColor)
            // The time label is shown for the first row or when at least 300000 ms (five minutes)
            // have passed since the previous row. For example, a gap of 299999 ms hides it.
            val lastMessage: IMMessage? =
                if (holder.layoutPosition > 0) getItem(holder.layoutPosition - 1) else null
            holder.setGone(
                R.id.tvTime,
                !(lastMessage == null || item.time - lastMessage.time >= 300000)
            ).setText(R.id.tvTime, DinkUtil.getFriendlyTimeSpanByNow(item.time))
            //会员等级
            val map = userInfo.extensionMap
            // A vipLevel of 1 or 2 picks a badge, and any other non-null value sets resource 0. A
            // missing map or key hides the badge.
            if (map != null && map["vipLevel"] != null) {
                holder.setGone(R.id.ivVip, false)
                val v = map["vipLevel"]
                holder.setImageResource(
                    R.id.ivVip, when (v) {
                        1 -> R.drawable.icon_chat_vip_common
                        2 -> R.drawable.icon_chat_vip_supreme
                        else -> 0
                    }
                )
            } else {
                holder.setGone(R.id.ivVip, true)
            }
        }
    }

    /**
     * Only the first payload is examined, and only when it is an Int. Code 105 on type-3 rows
     * rereads groupAtMute and updates just the toggle label, while other codes and row types get
     * nothing extra here.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNotEmpty() && payloads[0] is Int) {
            val code = payloads[0] as Int
            when (holder.itemViewType) {
                3 -> { //@ Item
                    when (code) {
                        105 -> { //震动改变
                            holder.setText(
                                R.id.tvCloseShake,
                                if (SPUtils.getBoolean("groupAtMute") ?: false) "打开震动？" else "关闭震动？"
                            )
                        }
                    }
                }
            }
        }
    }
}
