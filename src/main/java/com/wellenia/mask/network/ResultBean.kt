/*
 * Error-body shape where every field is nullable, since any may be absent.
 */
package com.wellenia.mask.network

data class ResultBean(
    val code: Int?,
    val message: String?,
    val status: Int?,
    val error: String?
)
