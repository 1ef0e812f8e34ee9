/*
 * Pairs a receiver with a roomId as one immutable request value.
 */
package com.wellenia.mask.bean.request

data class SendAtMessageRequest(
        val receiver: String,
        val roomId: String
)
