/*
 * Immutable data class with a Long collectId, content text and integer topicType and type.
 */
package com.wellenia.mask.bean.request

data class ReportCommentRequestBean(
		val collectId: Long,
		val content: String,
		val topicType: Int,
		val type: Int
)
