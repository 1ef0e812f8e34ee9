/*
 * Holds a mobile number and a type string as one immutable request value.
 */
package com.wellenia.mask.bean.request

data class SMSRequestBean(
        val mobile: String,
        val type: String)
