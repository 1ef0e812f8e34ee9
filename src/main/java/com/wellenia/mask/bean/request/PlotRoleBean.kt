package com.wellenia.mask.bean.request

/**
 * FileName: PlotRoleBean
 * Found in: com.wellenia.mask.bean.request
 *
 */
data class PlotRoleBean(
    var gender: Int,
    var name: String
)
