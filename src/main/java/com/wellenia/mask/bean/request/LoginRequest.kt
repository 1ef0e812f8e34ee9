package com.wellenia.mask.bean.request

/**
 * FileName: LoginRequest
 * Found in: com.wellenia.mask.bean.request
 *
 */
data class LoginRequest(
    val mobile:String,
    val password:String
)
