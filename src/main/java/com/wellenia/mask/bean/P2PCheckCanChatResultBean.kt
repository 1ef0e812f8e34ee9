/*
 * Holds an action string and a canChat flag as one read-only value.
 */
package com.wellenia.mask.bean

data class P2PCheckCanChatResultBean(val action: String, val canChat: Boolean)
