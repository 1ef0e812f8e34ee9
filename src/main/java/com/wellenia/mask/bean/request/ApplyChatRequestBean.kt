package com.wellenia.mask.bean.request

/** 申请解锁聊天 */
data class ApplyChatRequestBean(
        /** 申请样式：CHAT 私信，MOMENT 悄悄话 */
        val module: String,

        /** 对方memberId */
        val receiver: String
)
