/*
 * Callback for recent-contact lists and unread counts, split into all, one-to-one and group; empty
 * defaults let implementers override only some methods.
 */
package com.wellenia.mask.base

import com.netease.nimlib.sdk.msg.model.RecentContact

interface ConversationResultCallback {
    fun onAllResult(result: List<RecentContact>?) {}
    fun onP2PResult(result: List<RecentContact>?) {}
    fun onGroupResult(result: List<RecentContact>?) {}
    fun onTotalUnreadCount(unreadCount: Int) {}
    fun onP2PUnreadCount(unreadCount: Int) {}
    fun onGroupUnreadCount(unreadCount: Int) {}
}
