/*
 * Holds one plot category as a numeric id paired with its name.
 */
package com.wellenia.mask.bean.response

data class PlotCategoryBean (
    val id: Long,
    val name: String
)
