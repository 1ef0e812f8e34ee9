/*
 * String extensions for XXTEA Base64 encryption, image preview, image-style query suffixes,
 * module-message lookup and copying to the clipboard. Each extension has a plain top-level twin
 * under a @JvmName, so Java callers can pass the string as an argument. All of the image-URL
 * helpers go through urlQuality.
 */
package com.wellenia.mask.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.text.TextUtils

import com.blankj.utilcode.util.ClipboardUtils
import com.calrolix.library.common.toast
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.wellenia.mask.R
import com.wellenia.mask.constants.AppModuleEnum
import org.xxtea.XXTEA

/**************************** 字符串 扩展 *************************************/

private const val password = "XXTEA_KEY_PLACEHOLDER"

/**
 * 加密
 */
fun String?.encrypt(): String {
    // Null or empty input gives "" rather than an encrypted empty value.
    return if (TextUtils.isEmpty(this)) {
        ""
    } else {
        // Encrypts with the file-level key and returns the result as Base64 text; decrypt reverses
        // it with the same key.
        XXTEA.encryptToBase64String(this, password)
    }
}

/**
 * 解密
 */
fun String?.decrypt(): String {
    return if (TextUtils.isEmpty(this)) {
        ""
    } else {
        XXTEA.decryptBase64StringToString(this, password)
    }
}

/**
 * The renamed JVM name is needed because the extension and this function would otherwise compile
 * to the same static signature.
 */
@JvmName("encryptText")
fun encrypt(text: String?): String = text.encrypt()

@JvmName("decryptText")
fun decrypt(text: String?): String = text.decrypt()

/**
 * 查看图片
 */
fun String?.reviewImage(activity: Activity) {
    // A single-item list built from the path alone; preview opens at index 0.
    val media = LocalMedia()
    media.path = this
    val reviewList = arrayListOf(media)

    PictureSelector.create(activity)
        .themeStyle(R.style.picture_WeChat_style) // xml 设置主题
        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 竖屏显示
        .isNotPreviewDownload(false)// 预览图片长按是否可以下载
        .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
        .openExternalPreview(0, reviewList)// 预览图片
}

@JvmName("reviewImageUrl")
fun reviewImage(url: String?, activity: Activity?) {
    // Does nothing when activity is null.
    activity?.let { url.reviewImage(it) }
}

/**
 * Each helper picks one style suffix; how it is applied is decided by urlQuality.
 */
fun String?.urlVague(): String? = urlQuality("?x-oss-process=style/vague")

fun String?.urlThumb(): String? = urlQuality("?x-oss-process=style/thumb")

fun String?.urlHead(): String? = urlQuality("?x-oss-process=style/head")

fun String?.urlNormal(): String? = urlQuality("?x-oss-process=style/normal")

fun String?.urlHD(): String? = urlQuality("?x-oss-process=style/hd")

@JvmName("urlNormalOf")
fun urlNormal(url: String?): String? = url.urlNormal()

@JvmName("urlHDOf")
fun urlHD(url: String?): String? = url.urlHD()

/**
 * 网络清晰度辅助
 */
private fun String?.urlQuality(quality: String): String? {
    var result = this
    // Null or empty input is returned unchanged.
    if (!TextUtils.isEmpty(result) && result != null) {
        // If a style is already present, only the cover style is swapped. E.g.
        // "a.jpg?x-oss-process=style/cover" with hd becomes "a.jpg?x-oss-process=style/hd", while
        // "a.jpg?x-oss-process=style/head" stays as it is.
        if (result.contains("x-oss-process=style")) {
            if (result.contains("?x-oss-process=style/cover")) {
                result = result.replace("?x-oss-process=style/cover", quality)
            }
        } else {
            // A URL with no style gets the suffix appended, e.g. "a.jpg" with thumb becomes
            // "a.jpg?x-oss-process=style/thumb".
            result += quality
        }
    }
    return result
}

/**
 * Maps a module value to that module's message. Null or unknown values give "".
 */
fun String?.chatFromMessage(): String = when (this) {
    AppModuleEnum.ONLINE_MEMBER.value -> {
        AppModuleEnum.ONLINE_MEMBER.message
    }
    AppModuleEnum.VISITOR.value -> {
        AppModuleEnum.VISITOR.message
    }
    AppModuleEnum.NOVELTY_VIEWER.value -> {
        AppModuleEnum.NOVELTY_VIEWER.message
    }
    AppModuleEnum.MASK_BOTTLE.value -> {
        AppModuleEnum.MASK_BOTTLE.message
    }
    AppModuleEnum.SQUARE.value -> {
        AppModuleEnum.SQUARE.message
    }
    AppModuleEnum.BUBBLE_GAME.value -> {
        AppModuleEnum.BUBBLE_GAME.message
    }
    AppModuleEnum.TOUCH_POINT_GAME.value -> {
        AppModuleEnum.TOUCH_POINT_GAME.message
    }
    AppModuleEnum.CLICK_CLICK_GAME.value -> {
        AppModuleEnum.CLICK_CLICK_GAME.message
    }
    AppModuleEnum.PLOT.value -> {
        AppModuleEnum.PLOT.message
    }
    AppModuleEnum.INTERACT_MESSAGE.value -> {
        AppModuleEnum.INTERACT_MESSAGE.message
    }
    else -> ""
}

/**
 * 复制
 */
fun String.copy() {
    // Copies the text, then shows a fixed confirmation toast.
    ClipboardUtils.copyText(this)
    toast("已复制到剪贴板")
}

/**
 * Null text copies an empty string and still shows the toast.
 */
@JvmName("copyText")
fun copy(text: String?) = text.orEmpty().copy()
