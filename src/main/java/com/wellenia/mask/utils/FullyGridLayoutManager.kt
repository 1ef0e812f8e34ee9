/*
 * A grid layout manager that refuses vertical scrolling, leaving it to an enclosing scroll
 * container; horizontal scrolling keeps GridLayoutManager's behavior.
 */
package com.wellenia.mask.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * 嵌套在滚动布局中的网格, 由外层负责滚动
 */
class FullyGridLayoutManager(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun canScrollVertically(): Boolean = false
}
