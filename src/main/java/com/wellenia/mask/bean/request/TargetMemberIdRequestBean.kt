package com.wellenia.mask.bean.request

/**
 * 入参封装类
 */
data class TargetMemberIdRequestBean(
        val targetMemberId: String)
