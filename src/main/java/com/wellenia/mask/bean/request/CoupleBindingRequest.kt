/*
 * Wraps a single code string, which is read-only and non-null.
 */
package com.wellenia.mask.bean.request

data class CoupleBindingRequest(
        val code: String
)
