/*
 * Describes a Serializable price option. Only id and needVipLevel are non-null, and price can be
 * reassigned.
 */
package com.wellenia.mask.bean.response

import java.io.Serializable

data class GoodsPriceBean(
    val id: String,
    val coin: Int?,
    var price: String?,
    val vipDay: Int?,
    val vipLevel: Int?,
    val description: String?,
    val extendObj: PriceExt?,
    val needVipLevel: Int
) : Serializable
