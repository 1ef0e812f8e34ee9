/*
 * Draws a ring that empties clockwise from the top over countTime milliseconds.
 * startCountTimeAnimation runs a linear ValueAnimator from 0 to 1, and each update stores progress
 * and invalidates the view. onDraw sweeps 360 × (1 − progress) degrees, so the full ring shows
 * before the start and nothing remains at the end.
 */
package com.wellenia.mask.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 倒计时圆环: 开始后在 countTime 毫秒内走完一圈
 */
class CountTimeProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Read only when an animation starts; changing it mid-run affects only the next start.
     */
    var countTime = 10_000L

    private var progress = 0f
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f
        color = Color.parseColor("#7B61FF")
    }
    private val rect = RectF()

    fun startCountTimeAnimation() {
        // Cancels any running animator first so that two never write progress at once. A cancelled
        // run leaves the ring at its last progress.
        cancelCountTimeAnimation()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = countTime
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun cancelCountTimeAnimation() {
        animator?.cancel()
        animator = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insets by half the stroke so the stroke's outer edge stays inside the view: an 8 px
        // stroke is inset by 4 px.
        val inset = paint.strokeWidth / 2
        rect.set(inset, inset, width - inset, height - inset)
        // An angle of -90 starts at twelve o'clock. At progress 0.25 the sweep is 270 degrees.
        canvas.drawArc(rect, -90f, 360f * (1 - progress), false, paint)
    }
}
