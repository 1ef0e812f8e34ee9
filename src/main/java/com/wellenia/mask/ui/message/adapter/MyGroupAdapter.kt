package com.wellenia.mask.ui.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.wellenia.mask.R
import com.wellenia.mask.nim.callback.TeamInfoCallback
import com.wellenia.mask.nim.extension.CustomAttachment
import com.wellenia.mask.nim.extension.CustomAttachmentType
import com.wellenia.mask.nim.extension.DiceAttachment
import com.wellenia.mask.nim.manager.ConversationManager
import com.wellenia.mask.nim.manager.TeamManager
import com.wellenia.mask.utils.DinkUtil

class MyGroupAdapter : BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_my_group) {

    override fun convert(holder: BaseViewHolder, item: RecentContact) {
        // Name, unread-badge and mute-icon visibility are set only when the team query succeeds;
        // time, last message and count are bound immediately below.
        TeamManager.queryTeam(item.contactId, object : TeamInfoCallback {
            override fun onSuccess(team: Team) {
                updateViewByData(holder, team, item)
            }
        })
        val content = when(item.msgType) {
            // Image and file rows both inspect the team's last message: "messageType" of "1" shows
            // the image tip, anything else, including no message, shows the file tip.
            MsgTypeEnum.image, MsgTypeEnum.file -> {
                val teamLastMessage = ConversationManager.queryTeamLastMessage(item.contactId)
                // "messageType" of "1" in the remote extension marks an image
                val messageType = teamLastMessage?.remoteExtension?.get("messageType")
                if (messageType == "1") "[${MsgTypeEnum.image.sendMessageTip}]" else "[${MsgTypeEnum.file.sendMessageTip}]"
            }
            MsgTypeEnum.custom -> {
                // Custom messages must carry a CustomAttachment; type 1 is cast to DiceAttachment
                // and shows its value.
                val customAttachment = item.attachment as CustomAttachment
                if (customAttachment.type == CustomAttachmentType.DICE)
                    (customAttachment as DiceAttachment).value else MsgTypeEnum.custom.sendMessageTip
            }
            else -> item.content
        }

        holder.setText(R.id.tvTime, DinkUtil.getFriendlyTimeSpanByNow(item.time))
            .setText(R.id.tvLastMessage, content)
            .setText(R.id.tvUnreadCount, item.unreadCount.toString())
    }

    private fun updateViewByData(holder: BaseViewHolder, team: Team, recentContact: RecentContact) {
        holder.setText(R.id.tvName, team.name)
            .setGone(R.id.tvUnreadCount, TeamMessageNotifyTypeEnum.Mute == team.messageNotifyType || recentContact.unreadCount <= 0)
            .setGone(R.id.ivMute, TeamMessageNotifyTypeEnum.All == team.messageNotifyType)
    }

}
