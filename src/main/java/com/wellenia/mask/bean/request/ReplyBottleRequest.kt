/*
 * Immutable data class pairing a bottleId string with a content string.
 */
package com.wellenia.mask.bean.request

data class ReplyBottleRequest(
		val bottleId: String,
		val content: String
)
