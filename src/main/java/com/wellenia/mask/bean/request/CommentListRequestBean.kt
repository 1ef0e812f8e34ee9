package com.wellenia.mask.bean.request

//获取评论 or 回复列表
data class CommentListRequestBean(
        val collectId: Long,
        val topicType: Int,
        val type: Int,
        val pageNum: Int,
        val pageSize: Int = 20
)
