/*
 * Holds a new plot's cover, title, summary, category id and uploaded role list.
 */
package com.wellenia.mask.bean.request

data class CreatePlotRequest(
    val cover: String,              // 剧本封面
    val title: String,              // 剧本名称
    val content: String,            // 简介
    val categoryId: Long,           // 分类id
    val mmRecommendPlotRoleList: List<PlotRoleBean>   // 上传的角色
)
