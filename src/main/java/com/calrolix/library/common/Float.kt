package com.calrolix.library.common

import com.blankj.utilcode.util.ConvertUtils

//dp转px
fun Float.dp2px() = ConvertUtils.dp2px(this)

//px转dp
fun Float.px2dp() = ConvertUtils.px2dp(this)

//sp转px
fun Float.sp2px() = ConvertUtils.sp2px(this)

//px转sp
fun Float.px2sp() = ConvertUtils.px2sp(this)
