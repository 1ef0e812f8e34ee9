/*
 * A Glide BitmapTransformation that redraws the source, at its own size, as a rounded rectangle
 * inset by margin pixels with corner radius radius. The corners and the margin are left
 * transparent. equals, hashCode and the disk cache key all derive from radius, margin and
 * cornerType, so Glide treats two instances with the same values as the same transformation when
 * caching.
 */
package com.wellenia.mask.ui.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide 圆角变换: radius 为圆角半径(px), margin 为四周留白(px)
 */
class RoundedCornersTransformation(
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType = CornerType.ALL
) : BitmapTransformation() {

    enum class CornerType {
        ALL
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The output keeps the source size rather than outWidth and outHeight. ARGB_8888 with
        // alpha keeps the cut-off corners transparent.
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The CLAMP shader maps source pixels 1:1 onto canvas coordinates, so the rectangle shows
        // a crop of the image, not a scaled copy. With margin 10 on a 100×100 source, the result
        // shows source pixels 10 to 90.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        Canvas(bitmap).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return bitmap
    }

    /**
     * Every parameter that changes the output must appear here, or cached results for different
     * settings would collide.
     */
    private fun key() = "$ID(radius=$radius, margin=$margin, cornerType=${cornerType.name})"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // CHARSET is the inherited charset that Glide keys use for their bytes.
        messageDigest.update(key().toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransformation && other.radius == radius &&
                other.margin == margin && other.cornerType == cornerType

    override fun hashCode(): Int = key().hashCode()

    companion object {
        private const val ID = "com.wellenia.mask.ui.widget.RoundedCornersTransformation"
    }
}
