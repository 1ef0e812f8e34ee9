/*
 * Returns chat flags as Ints, plus action and position, defaulting to empty and zero.
 */
package com.wellenia.mask.bean.response

data class CheckCanChatBean(
    val canChat: Int,
    val isChat: Int,
    val unableChatTypeEnum: String,
    var action: String = "",
    var position: Int = 0
)
