package com.calrolix.library.common

import com.blankj.utilcode.util.ConvertUtils

//dp转px
fun dp2px(dp: Float) = ConvertUtils.dp2px(dp)
