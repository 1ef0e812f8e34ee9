/*
 * Wraps one required uuid string, with no default or null allowed.
 */
package com.wellenia.mask.bean.request

data class FastLoginRequest(
    val uuid: String                    // uuid
)
