/*
 * Single-field data class wrapping one password string, compared by value.
 */
package com.wellenia.mask.bean.request

data class QueryKinGroupRequest(
        val password: String
)
