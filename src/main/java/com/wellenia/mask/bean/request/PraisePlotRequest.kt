/*
 * Immutable data class pairing a Long collectId with an integer operate code.
 */
package com.wellenia.mask.bean.request

data class PraisePlotRequest(
        val collectId: Long,
        val operate: Int
)
