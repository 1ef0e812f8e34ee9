/*
 * Names a receiver and module, with an optional CustomObject defaulting to null.
 */
package com.wellenia.mask.bean.request

data class SpendCoinChatRequest(
        /**
         * 接收者
         */
        val receiver: String,

        val module: String,

        val customObject: CustomObject? = null
)
