/*
 * Describes one coin charge option with its price, product ID and sort order.
 */
package com.wellenia.mask.bean.response

data class CoinChargeBean(
    val coin: Int,
    val color: String,
    val desc: String,
    val id: Long,
    val price: Int,
    val productId: String,
    val sort: Int
)
