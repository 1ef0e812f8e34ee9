/*
 * Adds scaling to the color-transition title. onEnter grows the title from minScale to 1 as
 * enterPercent goes from 0 to 1, and onLeave shrinks it back; with minScale 0.85, a half-entered
 * title is at 0.925.
 */
package com.wellenia.mask.ui.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 颜色渐变 + 缩放的指示器标题: 选中项原大小, 其余缩到 minScale
 */
class ScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {

    /**
     * Takes effect on the next enter or leave callback.
     */
    var minScale = 0.85f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        val scale = minScale + (1.0f - minScale) * enterPercent
        scaleX = scale
        scaleY = scale
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        val scale = 1.0f + (minScale - 1.0f) * leavePercent
        scaleX = scale
        scaleY = scale
    }
}
