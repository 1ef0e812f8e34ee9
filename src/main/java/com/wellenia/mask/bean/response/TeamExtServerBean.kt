package com.wellenia.mask.bean.response

/**
 * 群扩展字段, group_type 为 "kin"(家族) 或 "plot"(剧组)
 */
data class TeamExtServerBean(
    val group_type: String?
)
