/*
 * Shows the recent-contact list for one-to-one and team chats in a RecyclerView. The screen fills
 * the public data list through setData or remove, and both notify the adapter. onBindViewHolder
 * sets the time, preview text and unread count at once, then asks TeamManager or UserInfoManager
 * for the name, avatar and mute state, which answer later. Holders are recycled before those
 * answers can arrive, so each bind stamps the row's contactId into itemView.tag, and a callback
 * drops any result whose tag no longer matches. Clicks report the holder's current adapter
 * position, and the listener looks the item up in data itself.
 */
package com.wellenia.mask.ui.message.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.library.common.loadUrl
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction
import com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder
import com.wellenia.mask.R
import com.wellenia.mask.nim.callback.TeamInfoCallback
import com.wellenia.mask.nim.callback.UserInfoCallback
import com.wellenia.mask.nim.extension.CustomAttachment
import com.wellenia.mask.nim.extension.CustomAttachmentType
import com.wellenia.mask.nim.extension.DiceAttachment
import com.wellenia.mask.nim.manager.ConversationManager
import com.wellenia.mask.nim.manager.FriendManager
import com.wellenia.mask.nim.manager.TeamManager
import com.wellenia.mask.nim.manager.UserInfoManager
import com.wellenia.mask.utils.DinkUtil

/**
 * 会话列表(单聊 + 群聊). Rows carry a QMUI swipe action, so the screen's QMUIRVItemSwipeAction can
 * offer delete.
 */
open class ConversationAdapter(private val itemLayoutId: Int = R.layout.item_conversation) :
    RecyclerView.Adapter<ConversationAdapter.ViewHolder>() {

    /**
     * Backing list for every row. getItemCount and the click positions both index into it, so
     * changing it directly without a notify call leaves the RecyclerView out of step with it.
     */
    val data: MutableList<RecentContact> = ArrayList()

    private var onItemClickListener: OnItemClickListener? = null

    inner class ViewHolder(view: View) : QMUISwipeViewHolder(view) {
        val ivPortrait: ImageView = view.findViewById(R.id.ivPortrait)
        val tvName: AppCompatTextView = view.findViewById(R.id.tvName)
        val tvTime: AppCompatTextView = view.findViewById(R.id.tvTime)
        val tvLastMessage: AppCompatTextView = view.findViewById(R.id.tvLastMessage)
        val tvUnreadCount: AppCompatTextView = view.findViewById(R.id.tvUnreadCount)
        val ivMute: ImageView = view.findViewById(R.id.ivMute)
    }

    /**
     * Every holder gets the same single delete swipe action. Its text size is 14 scaled pixels and
     * its side padding 20 dp, both truncated to Int: on a density-3 screen with font scale 1 that
     * is 42 px of text and 60 px of padding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)
        val holder = ViewHolder(view)
        holder.addSwipeAction(
            QMUISwipeAction.ActionBuilder()
                .text("删除")
                .textColor(Color.WHITE)
                .textSize((parent.resources.displayMetrics.scaledDensity * 14).toInt())
                .backgroundColor(Color.parseColor("#FF4D4F"))
                .paddingStartEnd((parent.resources.displayMetrics.density * 20).toInt())
                .build()
        )
        view.setOnClickListener {
            // The position is read at click time rather than captured here, because the holder is
            // reused for other rows. NO_POSITION shows up while a row is being removed or before
            // layout, and such clicks are dropped.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemClick(position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.tvTime.text = DinkUtil.getFriendlyTimeSpanByNow(item.time)
        holder.tvLastMessage.text = lastMessage(item)
        // The count text is always set; updateMuteState decides whether it is visible.
        holder.tvUnreadCount.text = item.unreadCount.toString()
        // The tag is the staleness key the callbacks below check. Until an answer arrives, a
        // recycled row keeps the previous contact's name and portrait.
        holder.itemView.tag = item.contactId
        when (item.sessionType) {
            SessionTypeEnum.Team -> {
                // Name, avatar and mute state come with the team query.
                TeamManager.queryTeam(item.contactId, object : TeamInfoCallback {
                    override fun onSuccess(result: Team) {
                        // This compares with equals. A holder that was rebound to another contact
                        // after the query started fails the check and keeps its newer content.
                        if (holder.itemView.tag != item.contactId) return
                        holder.tvName.text = result.name
                        holder.ivPortrait.loadUrl(holder.itemView.context, result.icon)
                        val mute = TeamMessageNotifyTypeEnum.Mute == result.messageNotifyType
                        updateMuteState(holder, mute, item)
                    }
                })
            }
            else -> {
                UserInfoManager.fetchUserInfo(item.contactId, object : UserInfoCallback {
                    override fun onSuccess(userInfo: NimUserInfo) {
                        if (holder.itemView.tag != item.contactId) return
                        holder.tvName.text = userInfo.name
                        holder.ivPortrait.loadUrl(holder.itemView.context, userInfo.avatar)
                    }
                })
                // For one-to-one chats the mute state comes straight from FriendManager, so it is
                // applied at once rather than inside the callback.
                updateMuteState(holder, !FriendManager.isNeedMessageNotify(item.contactId), item)
            }
        }
    }

    /**
     * A muted row shows the mute icon and hides the unread badge. An unmuted row shows the badge
     * only when unreadCount is above zero, so an unmuted row with 0 unread hides both.
     */
    private fun updateMuteState(holder: ViewHolder, mute: Boolean, item: RecentContact) {
        holder.ivMute.visibility = if (mute) View.VISIBLE else View.GONE
        holder.tvUnreadCount.visibility =
            if (mute || item.unreadCount <= 0) View.GONE else View.VISIBLE
    }

    /**
     * Builds the preview line from the type of the contact's last message. The result is nullable
     * because other types pass item.content through.
     */
    private fun lastMessage(item: RecentContact): String? = when (item.msgType) {
        // "messageType" of "1" in the remote extension marks a file message as an image
        MsgTypeEnum.image, MsgTypeEnum.file -> {
            // Image and file both fetch the full last message, because the remote extension that
            // separates them is read from that message and not from the RecentContact. A null
            // lookup falls through to the file label.
            val lastMessage = if (item.sessionType == SessionTypeEnum.Team) {
                ConversationManager.queryTeamLastMessage(item.contactId)
            } else {
                ConversationManager.queryP2PLastMessage(item.contactId)
            }
            if (lastMessage?.remoteExtension?.get("messageType") == "1") {
                "[${MsgTypeEnum.image.sendMessageTip}]"
            } else {
                "[${MsgTypeEnum.file.sendMessageTip}]"
            }
        }
        MsgTypeEnum.custom -> {
            val attachment = item.attachment
            // A dice attachment shows its value directly. Any other custom attachment, or none at
            // all, shows the generic custom tip.
            if (attachment is CustomAttachment && attachment.type == CustomAttachmentType.DICE) {
                (attachment as DiceAttachment).value
            } else {
                MsgTypeEnum.custom.sendMessageTip
            }
        }
        else -> item.content
    }

    override fun getItemCount(): Int = data.size

    /**
     * Replaces all rows; null clears the list.
     */
    fun setData(list: List<RecentContact>?) {
        data.clear()
        list?.let { data.addAll(it) }
        // This is a full refresh, so rows get no item animations. remove uses notifyItemRemoved
        // for the single-row case.
        notifyDataSetChanged()
    }

    fun remove(item: RecentContact) {
        // indexOf relies on RecentContact equality. An item not in the list is ignored, and when
        // the list holds duplicates only the first is removed.
        val index = data.indexOf(item)
        if (index >= 0) {
            data.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    /**
     * Receives adapter positions, not items, so a caller that also removes rows must look the item
     * up at click time.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
