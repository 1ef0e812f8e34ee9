package com.wellenia.mask.bean.response

/**
 * 升级任务: status 为 1 表示未完成, target 为去完成时打开的页面
 */
data class UpgradeTaskBean(
    val icon: String?,
    val title: String,
    val introduce: String,
    val status: Int,
    val target: String
)
