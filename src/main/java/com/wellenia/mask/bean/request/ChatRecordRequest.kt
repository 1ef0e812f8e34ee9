package com.wellenia.mask.bean.request

/**
 * chatModule takes the same CHAT or MOMENT values as ApplyChatRequestBean.module.
 */
data class ChatRecordRequest(
        /** memberId,记录中的对方头像 */
        val memberId: String,

        /** 记录模式(CHAT 私信，MOMENT 悄悄话) */
        val chatModule: String
)
