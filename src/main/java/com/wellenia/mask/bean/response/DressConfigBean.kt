/*
 * Holds pendant layout settings that may be missing from the response. Each accessor function
 * returns its field or, when that field is null, a fixed default.
 */
package com.wellenia.mask.bean.response

/**
 * @Description:    挂件配置
 */

data class DressConfigBean(
    val marginLeft: Int?,
    val marginBottom: Int?,
    val width:Float?,
    val leftOffset: Float?,
    val imgWOffset:Float?,
    val topOffset: Float?,
    val imgHOffset:Float?
) {
    //给一些默认值
    fun marginLeft():Int = marginLeft?:60
    fun marginBottom():Int = marginBottom?:10
    fun width():Float = width?:1.0f
    fun leftOffset() : Float = leftOffset?:1.0f
    /**
     * The image width and height offsets default to 0.0f, while width, leftOffset and topOffset
     * default to 1.0f.
     */
    fun imgWOffset() : Float = imgWOffset?:0.0f
    fun topOffset() : Float = topOffset?:1.0f
    fun imgHOffset() : Float = imgHOffset?:0.0f

}
