/*
 * Reuses ConversationAdapter with only the row layout changed, and gives bottle pages their own
 * name for its click listener type.
 */
package com.wellenia.mask.ui.bottle.adapter

import com.wellenia.mask.R
import com.wellenia.mask.ui.message.adapter.ConversationAdapter

/**
 * 漂流瓶会话列表(单聊): the message tab's conversation rows on the bottle row layout, with the same
 * swipe-to-delete action.
 */
class BottleConversationAdapter : ConversationAdapter(R.layout.item_bottle_conversation) {

    interface OnItemClickListener : ConversationAdapter.OnItemClickListener
}
