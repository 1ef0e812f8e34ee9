/*
 * Shows system messages from the IM SDK as invite, plain text or recruit rows, chosen per message
 * by the type delegate. Every row gets a relative time and the sender's avatar, which loads
 * asynchronously. Invite rows also carry agree and refuse buttons whose state comes from keys in
 * the message's local extension. A partial update with payload 102 rebinds only those buttons.
 */
package com.wellenia.mask.ui.message.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.library.common.loadUrl
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.wellenia.mask.R
import com.wellenia.mask.nim.callback.UserInfoCallback
import com.wellenia.mask.nim.extension.CustomAttachment
import com.wellenia.mask.nim.extension.CustomAttachmentType
import com.wellenia.mask.nim.extension.InviteAttachment
import com.wellenia.mask.nim.extension.RecruitAttachment
import com.wellenia.mask.nim.manager.UserInfoManager
import com.wellenia.mask.utils.DinkUtil

class SystemNoticeAdapter : BaseDelegateMultiAdapter<IMMessage, BaseViewHolder>() {

    init {
        // view types: 0 invite, 1 text, 2 recruit
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<IMMessage>() {
            override fun getItemType(data: List<IMMessage>, position: Int): Int {
                val message = data[position]
                // Custom messages with an attachment map to 0 when the attachment type is INVITE
                // and to 2 for any other custom type; non-custom messages or a null attachment
                // fall to text type 1.
                return if (MsgTypeEnum.custom == message.msgType && message.attachment != null) {
                    if ((message.attachment as CustomAttachment).type == CustomAttachmentType.INVITE) 0 else 2
                } else 1
            }
        })
        // Layouts are registered under the same numbers getItemType returns, so the two must
        // change together.
        getMultiTypeDelegate()?.apply {
            addItemType(0, R.layout.item_system_notice_invite)
            addItemType(1, R.layout.item_system_notice_text)
            addItemType(2, R.layout.item_system_notice_recruit)
        }
    }

    override fun convert(holder: BaseViewHolder, item: IMMessage) {
        holder.setText(R.id.tvTime, DinkUtil.getFriendlyTimeSpanByNow(item.time))
        val ivPortrait = holder.getView<ImageView>(R.id.ivPortrait)
        // The tag is stored under the portrait's id key and compared in the callback, so a
        // recycled view bound to a different sender does not receive a late avatar.
        ivPortrait.setTag(R.id.ivPortrait, item.fromAccount)
        UserInfoManager.fetchUserInfo(item.fromAccount, object : UserInfoCallback{
            override fun onSuccess(user: NimUserInfo) {
                if (ivPortrait.getTag(R.id.ivPortrait) == item.fromAccount) {
                    ivPortrait.loadUrl(context, user.avatar)
                }
            }
        })
        when(holder.itemViewType) {
            0 -> {
                // The casts rely on getItemType having mapped only INVITE attachments to type 0.
                val inviteAttachment = item.attachment as CustomAttachment
                (inviteAttachment as InviteAttachment).apply {
                    holder.setText(R.id.tvNickname, nickname)
                    holder.getView<ImageView>(R.id.ivInvitorPortrait).loadUrl(context, headLink)
                }
                updateButtonByData(holder, item)
            }
            2 -> {
                val recruitAttachment = item.attachment as CustomAttachment
                (recruitAttachment as RecruitAttachment).apply {
                    holder.setText(R.id.tvContent, tips)
                }
            }
            else -> holder.setText(R.id.tvContent, item.content)
        }
    }

    /**
     * Refusal is checked before agreement, so a message holding both keys shows the refused state;
     * e.g. uuid abc with only abc_agree shows a single disabled agree button and hides refuse.
     */
    private fun updateButtonByData(holder: BaseViewHolder, item: IMMessage) {
        val localExtension = item.localExtension
        if (localExtension != null) {
            when {
                localExtension.containsKey(item.uuid + "_refuse") -> {
                    holder.setGone(R.id.tvAgree, true)
                        .setGone(R.id.tvRefuse, false)
                        .setText(R.id.tvRefuse, "已拒绝")
                        .setEnabled(R.id.tvRefuse, false)
                }
                localExtension.containsKey(item.uuid + "_agree") -> {
                    holder.setGone(R.id.tvAgree, false)
                        .setGone(R.id.tvRefuse, true)
                        .setText(R.id.tvAgree, "已查看")
                        .setEnabled(R.id.tvAgree, false)
                }
                else -> {
                    holder.setGone(R.id.tvRefuse, false)
                        .setText(R.id.tvRefuse, "拒绝邀请")
                        .setEnabled(R.id.tvRefuse, true)
                        .setGone(R.id.tvAgree, false)
                        .setText(R.id.tvAgree, "查看详情")
                        .setEnabled(R.id.tvAgree, true)
                }
            }
        } else {
            // Without any local extension both buttons are visible and enabled, the same as when
            // neither key is present.
            holder.setGone(R.id.tvRefuse, false)
                .setText(R.id.tvRefuse, "拒绝邀请")
                .setEnabled(R.id.tvRefuse, true)
                .setGone(R.id.tvAgree, false)
                .setText(R.id.tvAgree, "查看详情")
                .setEnabled(R.id.tvAgree, true)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Only an Int first payload is handled, and the button state is read from the item
        // currently at this position.
        if (payloads.isNotEmpty() && payloads[0] is Int) {
            val value = payloads[0] as Int
            val message = data[position]
            // 102: invite state changed
            if (value == 102) updateButtonByData(holder, message)
        }
    }

}
