/*
 * Checks Build.BRAND case-insensitively against two brand names.
 */
package com.wellenia.mask.utils

import android.os.Build

object BrandUtil {

    /**
     * 华为或荣耀手机
     */
    fun isBrandHuawei(): Boolean =
        "huawei".equals(Build.BRAND, true) || "honor".equals(Build.BRAND, true)
}
