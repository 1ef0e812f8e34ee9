package com.wellenia.mask.bean.request

/**
 * isUpdate is a 0 or 1 flag and defaults to 0, meaning no update.
 */
data class FaceAuthRequest(
    val token: String,
    val isUpdate: Int = 0                       // | 是否更新面容认证 | 0 否 1 是|
)
