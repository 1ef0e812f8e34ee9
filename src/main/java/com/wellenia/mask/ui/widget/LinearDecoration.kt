/*
 * Divider decoration for a RecyclerView. getItemOffsets reserves size pixels below each item when
 * vertical, or to its right otherwise, except for the last item. onDraw paints a rectangle into
 * exactly that gap, spanning the parent's width or height minus its padding. Both methods apply
 * the same last-item and NO_POSITION rule, so the painted lines match the reserved space.
 */
package com.wellenia.mask.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线: orientation 为 VERTICAL(1) 时在每项下方画横线, 否则在右侧画竖线; 最后一项不画
 */
class LinearDecoration(context: Context?, private val orientation: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * Half a dp, rounded down, but at least 1 px. Density 3 gives 1 px (1.5 truncated) and density
     * 4 gives 2 px. A null context counts as density 1 and gives 1 px.
     */
    private val size: Int =
        ((context?.resources?.displayMetrics?.density ?: 1f) * 0.5f).toInt().coerceAtLeast(1)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#EEEEEE")
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // count - 1 is the last adapter position. With no adapter, count is 0, so every position
        // is at least -1 and gets no offset.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size)
        } else {
            outRect.set(0, 0, size, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts at the child's laid-out bottom edge, which is where
                // getItemOffsets left the gap.
                val top = child.bottom.toFloat()
                c.drawRect(
                    parent.paddingLeft.toFloat(), top,
                    (parent.width - parent.paddingRight).toFloat(), top + size, paint
                )
            } else {
                val left = child.right.toFloat()
                c.drawRect(
                    left, parent.paddingTop.toFloat(),
                    left + size, (parent.height - parent.paddingBottom).toFloat(), paint
                )
            }
        }
    }
}
