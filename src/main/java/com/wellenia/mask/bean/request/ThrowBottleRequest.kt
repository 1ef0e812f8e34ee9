/*
 * Wraps a single content string as one immutable request value.
 */
package com.wellenia.mask.bean.request

data class ThrowBottleRequest(
        val content: String
)
