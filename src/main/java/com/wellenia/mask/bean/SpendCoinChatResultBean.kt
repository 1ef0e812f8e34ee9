/*
 * Pairs an action string with a message string as one read-only value.
 */
package com.wellenia.mask.bean

data class SpendCoinChatResultBean(
        val action: String,
        val msg: String
)
