/*
 * Single-field data class wrapping one content string, compared by value.
 */
package com.wellenia.mask.bean.request

data class PublishWhisperRequestBean(
		val content: String
)
