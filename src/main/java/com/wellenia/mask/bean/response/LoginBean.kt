/*
 * Login result carrying two tokens, accessToken and imToken, plus the memberId string.
 */
package com.wellenia.mask.bean.response

data class LoginBean (
    val accessToken:String,
    val imToken:String,
    val memberId:String
)
