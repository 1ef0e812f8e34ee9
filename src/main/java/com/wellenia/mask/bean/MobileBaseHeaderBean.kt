/*
 * Gathers device, telephony, network and screen facts from the utilcode helpers into one immutable
 * value, so a caller gets them all by building a single instance.
 */
package com.wellenia.mask.bean

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * Each default runs again on every construction that omits that argument, so a new instance
 * reflects the current state. Network type and screen size are kept as strings via toString, and
 * appFlavor has a fixed literal default.
 */
data class MobileBaseHeaderBean(
    val isTablet: Boolean = DeviceUtils.isTablet(),
    val isEmulator: Boolean = DeviceUtils.isEmulator(),
    val isPhone: Boolean = PhoneUtils.isPhone(),
    val phoneType: Int = PhoneUtils.getPhoneType(),
    val isSimCardReady: Boolean = PhoneUtils.isSimCardReady(),
    val simOperatorName: String = PhoneUtils.getSimOperatorName(),
    val networkType: String = NetworkUtils.getNetworkType().toString(),
    val isMobileData: Boolean = NetworkUtils.isMobileData(),
    val screenWidth: String = ScreenUtils.getScreenWidth().toString(),
    val screenHeight: String = ScreenUtils.getScreenHeight().toString(),
    val appFlavor: String = "huawei"
)
