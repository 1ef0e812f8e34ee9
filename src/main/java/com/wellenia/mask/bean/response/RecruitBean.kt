/*
 * Immutable value holder for one recruit entry, pairing a BaseMemberBean and a PlotMemberBean list
 * with ids, counters and Int-coded flags.
 */
package com.wellenia.mask.bean.response

/**
 * Only cover, title and needSeeAd accept null; every other property, including the nested member
 * objects, must be non-null at construction.
 */
data class RecruitBean(
        val authCondition: Int,
        val categoryId: Long,
        val cover: String?,
        val currentNum: Int,
        val needNum: Int,
        val currentState: String,
        val id: Long,
        val introduction: String,
        val isCustom: Int,
        val isSuccess: Int,
        val memberId: String,
        val needImage: Int,
        val needSeeAd: Boolean?,
        val recommendType: String,
        val recommentPlotCategoryId: Long,
        val recommentPlotId: Long,
        val roomId: String,
        val showLevel: Int,
        val title: String?,
        val baseMmMemberInfoVO: BaseMemberBean,
        val mmPlotMemberList: List<PlotMemberBean>,
        val topNum: Int,
        val needPassword: Int,
        val joinCondition: String
)
