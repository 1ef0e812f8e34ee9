/*
 * Immutable triple of an id, an Int gender code and an image string.
 */
package com.wellenia.mask.bean.response

data class SystemPortraitBean(
        val id: Long,
        val gender: Int,
        val image: String
)
