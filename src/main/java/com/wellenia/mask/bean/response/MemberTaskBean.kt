package com.wellenia.mask.bean.response

/**
 * 等级中心: 我的等级, 经验, 升级还差多少, 任务列表
 */
data class MemberTaskBean(
    val myLevel: String,
    val myExp: String,
    val upgradeDiffer: String,
    val taskList: MutableList<UpgradeTaskBean>
)
