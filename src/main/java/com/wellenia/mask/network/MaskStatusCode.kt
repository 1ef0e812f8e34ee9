/*
 * Pairs server status codes with fallback messages shown to users.
 */
package com.wellenia.mask.network

/**
 * 兜底的状态码
 */
enum class MaskStatusCode(val code: Int, val msg: String) {
    /**
     * AUTH_ERROR and USER_NOT_LOGIN show the same message under different codes.
     */
    AUTH_ERROR(403, "请重新登录"),
    USER_NOT_LOGIN(20003, "请重新登录"),

    UNKNOWN(100000, "未知错误"),
    ACCOUNT_NOT_EXIST(100001, "用户不存在"),
    ACCOUNT_DISABLED(100002, "你已被禁用"),
    NEED_TO_SET_GENDER(100003, "需要设置性别才能使用"),
    LACK_OF_COINS(100010, "金币不足，请先获取金币"),
    TOKEN_ERROR(100012, "token失效，请重新登录"),
    /**
     * Codes do not follow one range, so 20xxx, 80xxx and 100xxx values are mixed.
     */
    VIP_AUTH_ERROR(20042, "需要开通VIP"),
    FACE_AUTH_ERROR(100016, "请先去人脸认证"),
    NEED_LOCATION_AUTH(20051, "需要位置认证"),
    APP_VERSION_FORCE(80006, "需要强制更新"),
    APP_VERSION_FEEBLE(80007, "需要提示更新"),

    ONLY_ONE_PLOT(100031, "同一个剧组同时只能发布一个招募,可以删除招募之后重新发布"),
    PLOT_NOT_EXIST(100033, "剧情不存在"),
   }
