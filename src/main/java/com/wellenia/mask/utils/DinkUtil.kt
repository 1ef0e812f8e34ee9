/*
 * Stateless helpers used across the app: a relative-time label for a past timestamp, in-app window
 * brightness, file names and object-storage keys built from local paths, the usable path of a
 * picked photo, and two flag checks. Only getFriendlyTimeSpanByNow calls another member: it uses
 * getWeeOfToday so that its day boundaries fall on local midnight.
 */
package com.wellenia.mask.utils

import android.app.Activity

import cn.hutool.core.util.RandomUtil

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.luck.picture.lib.entity.LocalMedia
import com.wellenia.mask.constants.BuildConfigEnum

import java.util.Calendar
import java.util.Locale

/**
 * 钉子
 */
object DinkUtil {

    /**
     * Spans in milliseconds; the two year constants are 365 and 366 days of ONE_DAY each.
     */
    private const val ONE_MINUTE = 60_000L
    private const val ONE_HOUR = 3_600_000L
    private const val ONE_DAY = 86_400_000L
    private const val ONE_YEAR = 31_536_000_000L
    private const val ONE_LEAP_YEAR = 31_622_400_000L

    /**
     * 距离此时的友好时间跨度
     */
    fun getFriendlyTimeSpanByNow(millis: Long): String {
        // A timestamp in the future gives a negative span and so falls into the "刚刚" branch.
        val span = System.currentTimeMillis() - millis
        if (span < 5 * ONE_MINUTE) return "刚刚"
        // Integer division floors the minutes, e.g. a span of 25.9 minutes prints "25分钟前".
        if (span < ONE_HOUR) return String.format(Locale.getDefault(), "%d分钟前", span / ONE_MINUTE)
        val wee = getWeeOfToday()
        // Leap-year choice follows the year of millis, not the current year, so the "within a
        // year" window is 366 days when that year is a leap year.
        val year: Long = if (TimeUtils.isLeapYear(millis)) ONE_LEAP_YEAR else ONE_YEAR
        // Branches are tried from newest to oldest, and each one compares against local midnight,
        // not against the span; %tR prints 24-hour HH:mm.
        return if (millis >= wee) {
            String.format("今天%tR", millis)
        } else if (millis >= wee - ONE_DAY) {
            String.format("昨天%tR", millis)
        } else if (millis >= wee - year) {
            // Same-year-window dates drop the year, e.g. "03-07  14:05", with two spaces before
            // the time.
            String.format("%tm", millis) + "-" + String.format(
                "%td",
                millis
            ) + "  " + String.format("%tR", millis)
        } else {
            // Older than the window: full ISO date plus time, e.g. "2019-03-07  14:05".
            String.format("%tF", millis) + "  " + String.format("%tR", millis)
        }
    }

    /**
     * 获取今天0点时间毫秒数
     *
     * @return 今天0点时间毫秒数
     */
    private fun getWeeOfToday(): Long {
        // The Calendar uses the default time zone and locale, so "today" is the device's local
        // day.
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    /**
     * 设置应用内亮度
     */
    fun setWindowBrightness(activity: Activity, brightness: Float) {
        // screenBrightness ranges over 0 to 1, and a negative value hands control back to the
        // system setting; it only affects this activity's window.
        val window = activity.window
        val lp = window.attributes
        lp.screenBrightness = brightness
        // The attributes must be assigned back to the window for the change to take effect.
        window.attributes = lp
    }

    /**
     * 文件名称
     */
    fun getFileName(filePath: String): String {
        //文件名称不能有英文逗号
        return FileUtils.getFileName(filePath).replace(",", "_")
    }

    /**
     * 从filePath中获取有后缀的文件名，然后在传入文件目录拼接成ossObjectKey
     */
    fun getOssObjectKey(ossPath: String, filePath: String): String {
        // The suffix is taken from the last dot, including the dot; a path without a dot gets
        // ".png". E.g. ossPath "img/" and "/x/b.jpg" give "img/" + 12 random characters + current
        // millis + ".jpg".
        val dot = filePath.lastIndexOf('.')
        val suffix = if (dot == -1) ".png" else filePath.substring(dot, filePath.length)
        return ossPath + RandomUtil.randomString(12) + TimeUtils.getNowMills() + suffix
    }

    /**
     * 照片，过滤出真实路径
     */
    fun getFilePath(media: LocalMedia): String {
        // Branch order matters: a cut but uncompressed photo gives cutPath; any compressed photo
        // gives compressPath; otherwise the original path is used.
        return when {
            /* 已裁剪但未压缩，取裁剪后的图片 */
            media.isCut && !media.isCompressed -> {
                media.cutPath
            }
            /* 已压缩，取压缩后的图片 */
            media.isCompressed || (media.isCut && media.isCompressed) -> {
                media.compressPath
            }
            else -> {
                media.path
            }
        }
    }

    /**
     * Returns 0 when either build-config value is "huawei", otherwise 1.
     */
    fun getShowLevel(): Int {
        return if (BuildConfigEnum.YIBAN.value == "huawei"
            || BuildConfigEnum.DEV.value == "huawei"
        ) 0 else 1
    }

    /**
     * True only for a string of exactly 47 characters; the content is not checked.
     */
    fun checkUuidMobile(uuid: String): Boolean =
        uuid.length == 47

}
