/*
 * Single-field data class wrapping one roomId string, compared by value.
 */
package com.wellenia.mask.bean.request

data class RemoveGroupRequest(
        val roomId: String
)
