package com.wellenia.mask.bean.request

/**
 * FileName: ModifyPwdRequest
 * Found in: com.wellenia.mask.bean.request
 *
 */
data class ModifyPwdRequest(
    // 新密码
    val newPassword:String,
    // 旧密码
    val oldPassword:String
)
