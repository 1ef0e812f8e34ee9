package com.wellenia.mask.bean.request

/**
 * joinCondition has no default, so it must be passed even when authCondition stays 0 for everyone.
 */
data class CreateRecruitRequest(
    val needImage: Int,             // 是否需要艾特｜0：不需要，1：需要
    val myRoleId: Long,             // 开团用户使用的角色id
    val recommentPlotId: Long,      // 开团的剧本id
    val rolesIdList: List<Long>,    // 开团角色列表
    val authCondition: Int = 0,                     // 进入条件（0{所有人}, 1{密码}, 2{号码}）
    val password: String? = null,   // 密码
    val joinCondition: String       // 进入条件数据(authCondition:1{密码长度}, 2{手机号})
)
