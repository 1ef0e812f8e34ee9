/*
 * Groups four nullable integer price markers, made Serializable for Java object serialization.
 */
package com.wellenia.mask.bean.response

import java.io.Serializable

data class PriceExt(
    val isHot: Int?,
    val notWorthWhile: Int?,
    val newMust: Int?,
    val bestSeller: Int?
) : Serializable
