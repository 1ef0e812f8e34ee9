/*
 * Immutable data class pairing a Long collectId with three integer codes: operate, topicType and
 * type.
 */
package com.wellenia.mask.bean.request

data class PraiseCommentRequestBean(
		val collectId: Long,
		val operate: Int,
		val topicType: Int,
		val type: Int
)
