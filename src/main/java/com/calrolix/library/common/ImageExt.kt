/*
 * Extension functions that load images into image views. Those before load use Glide with a passed
 * Context; load and the functions after it use Coil's shared loader with the view's own context.
 * Most show the shared loading and error drawables. They differ in their transforms: center crop
 * with optional rounded corners, blur, center inside or circle crop.
 */
package com.calrolix.library.common

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.calrolix.library.R
import com.calrolix.library.utils.BlurTransformation
import com.calrolix.library.widget.ZoomImageView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

//加载图片
fun AppCompatImageView.loadUrl(
    context: Context,
    url: String
) {
    // Delegates with radius 0, which takes the plain center-crop branch.
    loadUrl(context, url, 0)
}

//加载图片
fun AppCompatImageView.loadUrl(
    context: Context,
    url: String?,
    roundedCorners: Int
) {
    // A positive radius rounds the corners after CenterCrop, so the rounding lands on the cropped
    // bitmap. Zero or a negative value only center-crops.
    val options = if (roundedCorners > 0) {
        val roundedCornersTransformation = RoundedCornersTransformation(roundedCorners, 0)
        RequestOptions.bitmapTransform(
            MultiTransformation<Bitmap>(
                CenterCrop(), roundedCornersTransformation
            )
        )
    } else {
        RequestOptions.bitmapTransform(MultiTransformation<Bitmap>(CenterCrop()))
    }
    Glide.with(context).load(url).placeholder(R.drawable.img_loading).error(R.drawable.img_error)
        .apply(options).into(this)
}

//加载边框
fun AppCompatImageView.loadBorder(
    context: Context,
    url: String?
) {
    // A null or empty url hides the view instead of loading, so a missing border takes no layout
    // space.
    if (TextUtils.isEmpty(url)) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
        Glide.with(context).load(url).into(this)
    }
}

//加载装饰物
fun AppCompatImageView.loadDecoration(
    context: Context,
    url: String
) {
    // Only a .gif or .GIF suffix selects animated decoding; any other URL, including one ending in
    // a query string, loads through the default path.
    if (url.endsWith(".gif") || url.endsWith(".GIF")) {
        Glide.with(context).asGif().load(url).into(this)
    } else {
        Glide.with(context).load(url).into(this)
    }
}

//加载gif
fun AppCompatImageView.loadGif(
    context: Context, resourceId: Int
) {
    Glide.with(context).asGif().load(resourceId).into(this)
}

//加载图片
fun ImageView.loadUrl(
    context: Context?, url: String?
) {
    // A null context skips the load and leaves the view's current drawable in place.
    context?.let {
        Glide.with(it).load(url).placeholder(R.drawable.img_loading).error(R.drawable.img_error)
            .into(this)
    }
}

//加载模糊图片
fun ImageView.loadUrlBlur(
    context: Context, url: String?
) {
    Glide.with(context).load(url).placeholder(R.drawable.img_loading).error(R.drawable.img_error)
        .transform(BlurTransformation(context, 24)).into(this)
}

//加载模糊图片
fun AppCompatImageView.loadBlur(
    context: Context, resourceId: Int
) {
    Glide.with(context).load(resourceId).placeholder(R.drawable.img_loading)
        .error(R.drawable.img_error).transform(BlurTransformation(context, 24)).into(this)
}

//加载图片
fun ZoomImageView.loadImage(
    context: Context, bitmap: Bitmap
) {
    val multiTransformation = MultiTransformation<Bitmap>(CenterInside())
    Glide.with(context).load(bitmap).placeholder(R.drawable.img_loading)
        .error(R.drawable.img_error).apply(RequestOptions.bitmapTransform(multiTransformation))
        .into(this)
}

//加载头饰
fun AppCompatImageView.loadHeadDress(
    context: Context, url: String, size: Int = -1
) {
    val multiTransformation = MultiTransformation<Bitmap>(CenterInside())
    // override(size) requests the same width and height; the default of -1 is passed through
    // unchanged.
    Glide.with(context).load(url).override(size).apply(RequestOptions.bitmapTransform(multiTransformation)).into(this)
}

fun ImageView.load(data: Any?) {
    load(data, null)
}

fun ImageView.load(data: Any?, roundedCorners: Float? = null) {
    // Coil's enqueue returns at once, and the result is set on this view when the request
    // finishes.
    Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).apply {
        data(data)
        target(this@load)
        placeholder(R.drawable.img_loading)
        // A null radius adds no transformation; 12f rounds all four corners by 12 pixels.
        roundedCorners?.let { transformations(coil.transform.RoundedCornersTransformation(it)) }
        error(R.drawable.img_error)
    }.build())
}

fun ImageView.loadBlur(context: Context, data: Any?) {
    // The context parameter is used only by the blur transformation; the loader and the request
    // use the view's context.
    Coil.imageLoader(this.context).enqueue(ImageRequest.Builder(this.context).apply {
        data(data)
        target(this@loadBlur)
        placeholder(R.drawable.img_loading)
        // The arguments are radius 5 and sampling 10; sampling shrinks the image by that factor
        // before it is blurred.
        transformations(
            coil.transform.BlurTransformation(
                context, 5f, 10f
            )
        )
        error(R.drawable.img_error)
    }.build())
}

fun ImageView.loadCircle(data: Any?) {
    Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).apply {
        data(data)
        target(this@loadCircle)
        placeholder(R.drawable.img_loading)
        transformations(CircleCropTransformation())
        error(R.drawable.img_error)
    }.build())
}

fun ImageView.loadCircleBlur(context: Context, data: Any?) {
    Coil.imageLoader(this.context).enqueue(ImageRequest.Builder(this.context).apply {
        data(data)
        target(this@loadCircleBlur)
        placeholder(R.drawable.img_loading)
        // Transformations run in the order listed, so the image is blurred first and then cropped
        // to a circle, which keeps the circle's edge sharp.
        transformations(
            coil.transform.BlurTransformation(
                context, 5f, 10f
            ), CircleCropTransformation()
        )
        error(R.drawable.img_error)
    }.build())
}
