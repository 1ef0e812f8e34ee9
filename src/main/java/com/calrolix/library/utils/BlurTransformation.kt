/*
 * Blurs a bitmap for Glide by reading its pixels into one array, running a box blur along rows and
 * then along columns in place, and writing the result into a bitmap from the pool. Equality and
 * the cache key depend only on the radius, so Glide treats two instances with the same radius as
 * the same.
 */
package com.calrolix.library.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide 模糊变换：对图片做横竖两遍半径为 radius 的均值模糊
 */
class BlurTransformation(context: Context, private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val pixels = IntArray(width * height)
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height)
        // For rows, length is the width, pixels in a row are 1 apart and rows are width apart; the
        // next call swaps these to walk columns.
        boxBlur(pixels, width, height, 1, width)
        boxBlur(pixels, height, width, width, 1)
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        return result
    }

    /**
     * 沿一个方向做均值模糊：每条线有 length 个像素，相邻像素相隔 step，相邻的线相隔 lineStep
     */
    private fun boxBlur(pixels: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
        // Each line is copied first, so the averages read original values rather than ones already
        // blurred earlier in the same line.
        val line = IntArray(length)
        for (l in 0 until lines) {
            val start = l * lineStep
            for (i in 0 until length) {
                line[i] = pixels[start + i * step]
            }
            for (i in 0 until length) {
                var a = 0
                var r = 0
                var g = 0
                var b = 0
                val from = maxOf(0, i - radius)
                // The window is clipped at the ends; radius 2 at i = 0 covers indexes 0 to 2, so n
                // is 3 instead of 5.
                val to = minOf(length - 1, i + radius)
                for (j in from..to) {
                    val c = line[j]
                    // ushr keeps alpha unsigned, whereas shr would carry the sign bit into the
                    // sum.
                    a += c ushr 24
                    r += c shr 16 and 0xFF
                    g += c shr 8 and 0xFF
                    b += c and 0xFF
                }
                val n = to - from + 1
                pixels[start + i * step] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("com.calrolix.library.utils.BlurTransformation$radius".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is BlurTransformation && other.radius == radius

    override fun hashCode(): Int = "com.calrolix.library.utils.BlurTransformation".hashCode() + radius
}
