/*
 * Pairs a headLink string with the integer isCustom as one request value.
 */
package com.wellenia.mask.bean.request

data class UploadHeadLinkRequest(
        val headLink: String,
        val isCustom: Int
)
