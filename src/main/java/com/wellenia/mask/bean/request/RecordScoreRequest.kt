/*
 * Immutable data class pairing a Double score with a game name string.
 */
package com.wellenia.mask.bean.request

data class RecordScoreRequest(
		val score: Double,
		val game: String
)
