/*
 * Immutable data class with an order and page number; page size defaults to 20.
 */
package com.wellenia.mask.bean.request

data class PlotSquareRequestBean(
		val order: Int,
		val pageNum: Int,
		val pageSize: Int = 20
)
