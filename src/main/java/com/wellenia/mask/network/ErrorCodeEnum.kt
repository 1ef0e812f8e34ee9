/*
 * Pairs each numeric result code with a fixed Chinese message. Every code listed is distinct, so a
 * code maps to at most one constant. The enum declares no lookup from a code to its constant, so
 * matching a received code means scanning values() and comparing each code.
 */
package com.wellenia.mask.network

enum class ErrorCodeEnum(val code:Int,val message:String) {
    SUCCESS                 (200,   "成功"),
    ERROR                   (400,   "服务器繁忙，请稍后重试"),
    AUTH_ERROR              (403,   "身份认证失效"),
    PARAMS_ERROR            (4002,  "参数异常"),
    /**
     * Declared after 4002 even though 1003 is smaller, so ordinal order does not follow numeric
     * order.
     */
    LIMIT_ERROR             (1003,  "访问过于频繁，请稍后再试"),
    USER_NOT_LOGIN          (20003, "用户未登录"),
    MOBILE_NO_REGISTER      (20005, "手机号还未注册"),
    USER_ACCOUNT_PASSWORD_ERROR(20010,"密码错误"),
    ERROR_OLD_PASSWORD      (20011, "原密码错误"),
    USER_DISABLE            (20020, "app永久停止服务"),
    MOBILE_ALREADY_REGISTER (20021, "此手机号已经被注册,请前去登录"),
    /**
     * Like 20023, 20024, 20031 to 20033, 20037, 80008 and 80201, this code reports a success,
     * judging by its name or message, even though it is not 200, so a non-200 code cannot be read
     * as a failure.
     */
    RESET_PASSWORD_SUCCESS  (20022, "重置密码成功"),
    MEMBER_INFO_UPDATE_SUCCESS(20023,"信息修改成功"),
    MODIFY_PASSWORD_SUCCESS (20024, "密码修改成功"),
    MEMBER_NOT_EXIST        (20025, "该用户不存在"),
    ADD_BLACK_SUCCESS       (20031, "拉黑成功"),
    CANCEL_BLACK_SUCCESS    (20032, "取消拉黑成功"),
    FACE_AUDIT_SUCCESS      (20033, "认证成功"),
    BAN_BLACK_SELF          (20035, "不能拉黑自己"),
    LACK_COIN               (20036, "金币不足"),
    REPORT_SUCCESS          (20037, "举报成功"),
    BAN_SHIELD_SELF         (20039, "不能屏蔽自己"),
    USER_BANNED             (20040, "你已经被禁言"),
    NICKNAME_REPEAT         (20041, "该昵称已被使用，请换一个"),
    NEED_VIP                (20042, "请先开通VIP"),
    USER_LOGOUT             (20044, "该账号已被注销，如有疑问请联系客服"),
    USER_IS_BLACK           (20045, "你已被对方拉黑"),
    APP_COMMENT             (20047, "5星好评永久解锁该功能"),
    LACK_COIN_CAN_COMMENT   (20050, "金币不足，好评也可以得金币"),
    NEED_LOCATION_AUTH      (20051, "需要位置认证"),
    ORDER_HAVE_TO_PAY       (31001, "该订单已经支付"),
    ORDER_NOT_EXIST         (31002, "订单不存在"),
    GOODS_NOT_EXIST         (32001, "商品不存在"),
    PAY_ERROR               (32005, "支付业务异常，请稍后重试"),
    SEND_IOS_SERVER_ERROR   (32044, "调用苹果服务器失败，重试中"),
    LOOK_AT_ADS_MULTIPLE_TIMES  (80001, "已经看过广告，请在一小时后再观看"),
    APP_CONFIG_FAIL_TO_GET  (80002, "获取配置失败，请联系客服"),
    NO_DATA                 (80003, "暂无数据"),
    /**
     * These two codes share the version-update message; 80006 forces an update while 80007 only
     * prompts for one.
     */
    APP_VERSION_FORCE       (80006, "当前版本需要强制更新"),
    APP_VERSION_FEEBLE      (80007, "当前版本需要提醒更新"),
    ALREADY_SHIELD          (80008, "已屏蔽成功"),
    FACE_CHECK_ERROR        (80013, "人脸检查失败"),
    IMAGE_FOUL              (80014, "图片违规"),
    TEXT_FOUL               (80015, "疑似违规，复核中"),
    BAIDU_CHECK_TOKEN_ERROR (80017, "百度检测获取token失败"),
    PLEASE_SET_SYSTEM_TIME  (80021, "请校准你的时钟"),
    VERIFICATION_SEND_SUCCESS (80201,"短信验证码,发送成功"),
    VERIFICATION_CODE_INVALID(80204, "验证码已失效，请重新校验"),
    VERIFICATION_SMS_CHECKED_ERROR(80210,"短信验证码错误，请重新校验"),
    MOBILE_ILLEGALITY(80211,"请输入正确的手机号"),
    NEED_SMS_LOGIN(80212,"当前环境异常，需要使用短信验证码登录")
    ;
}
