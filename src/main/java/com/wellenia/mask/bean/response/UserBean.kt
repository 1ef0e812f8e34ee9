package com.wellenia.mask.bean.response

/**
 * 当前登录用户的信息; 修改资料后就地更新再重新发布
 */
data class UserBean(
    val id: String,
    val mobile: String,
    var nickname: String,
    var photoHeadLink: String?,
    val gender: Int,
    val vipLevel: Int,
    val vipExpireTime: String?,
    val coinNum: Int,
    val exp: Int,
    val headdress: Long?,
    var nicknameColor: String?,
    var faceAuth: String?,
    var locationAuth: String?,
    var longitude: String?,
    var latitude: String?,
    var isSignIn: Int,
    var isShock: Int,
    val needSeeAd: Int,
    val disable: Int,
    val banned: Int
)
