/*
 * Pairs a position with a flag saying whether chat is allowed for it.
 */
package com.wellenia.mask.bean

data class CheckCanChatResultBean(
    val position: Int,
    val canChat: Boolean
)
