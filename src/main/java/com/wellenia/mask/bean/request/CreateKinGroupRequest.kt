package com.wellenia.mask.bean.request

/** 新建群聊 */
data class CreateKinGroupRequest(
        val title: String,
        val introduction: String
)
