/*
 * Result holding a plot id and its collect state, stored as an Int rather than a Boolean.
 */
package com.wellenia.mask.bean

data class CollectionResultBean(
        val plotId: Long,
        val isCollect: Int
)
