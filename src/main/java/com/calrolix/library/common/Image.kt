/*
 * Each function calls the matching extension with the view as receiver, passing its other
 * arguments unchanged and returning the extension's result.
 */
package com.calrolix.library.common

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.calrolix.library.widget.ZoomImageView

// ImageExt.kt 中扩展函数的普通函数写法

//加载图片
fun loadUrl(view: ImageView, context: Context?, value: String?) = view.loadUrl(context, value)

//加载圆角图片
fun loadUrl(view: AppCompatImageView, context: Context, value: String?, roundedCorners: Int) =
    view.loadUrl(context, value, roundedCorners)

/**
 * A null roundedCorners is passed on to the extension as is.
 */
fun load(view: ImageView, data: Any?, roundedCorners: Float? = null) = view.load(data, roundedCorners)

//加载头饰
fun loadHeadDress(view: AppCompatImageView, context: Context, url: String, size: Int = -1) =
    view.loadHeadDress(context, url, size)

//加载图片
fun loadImage(view: ZoomImageView, context: Context, bitmap: Bitmap) = view.loadImage(context, bitmap)
