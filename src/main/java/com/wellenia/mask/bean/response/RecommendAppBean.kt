package com.wellenia.mask.bean.response

//推荐应用
data class RecommendAppBean(
    val androidTargetUrl : String,
    val appName : String,
    val describe : String,
    val icon : String,
    val id : Long,
    val iosTargetUrl : String,
    val title : String,
    val packageName : String
)
