/*
 * Single callback for a view-more click, carrying no arguments.
 */
package com.wellenia.mask.ui.dialog.callback

interface OnActionMoreClickListener {
    fun onViewMoreClick() //查看更多点击
}
