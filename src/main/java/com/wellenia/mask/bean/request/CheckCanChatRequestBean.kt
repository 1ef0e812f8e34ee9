/*
 * Wraps one required receiver string as a read-only request value.
 */
package com.wellenia.mask.bean.request

data class CheckCanChatRequestBean(
        val receiver: String
)
