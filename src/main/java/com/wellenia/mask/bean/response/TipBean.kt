/*
 * Holds the app's tip and rule texts, plus lists of cover images and nickname colours, with
 * built-in default values. It can be passed through a Parcel, for example inside an Intent or
 * Bundle. writeToParcel writes the fields in one fixed order, and the nested Creator reads them
 * back in that same order to rebuild the object.
 */
package com.wellenia.mask.bean.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so calling TipBean() gives the built-in texts and lists; some of
 * those defaults are empty strings.
 */
data class TipBean(
    val rechargeHelp: String = "请联系客服邮箱：service@mail.example",
    val receivedPraiseChat: String = "开通VIP可查看头像昵称和聊天",
    val vipPlotTip: String = "该剧本开通VIP可用",
    val releaseRecruitTip: String = "如果您已创建了剧组，发布新招募将会退出该剧组，确定发布吗",
    val roleGenderDiffTip: String = "您的性别和角色性别不符，请重新选择",
    val homeMarqueeTip: String = "",
    val chatRuleTip: String = "请遵守社区规则，特别的，对未成年人实施淫秽行为涉嫌违反《刑法》，追究其刑事责任。在需要的时候，会给警方提供证据。",
    val oneClickLoginTip: String = "请联系客服邮箱：service@mail.example",
    val downloadBottleTitle: String = "下载漂流瓶闲聊",
    val downloadBottleDesc: String = "匿名同城交友，简约而不简单\n【漂流瓶】捞取自己喜欢的瓶子，即可开聊\n【附近的人】和附近的小伙伴交朋友吧~\n【摇一摇】寻找有缘的那个ta",
    val joinPlotSetPwdTip: String = """
                    · 设置密码之后，加入群组时需要输 入密码才能加入群组哦~
                    
                    · 请先把密码告知好友之后，再邀请自好友加入群组
                """.trimIndent(),
    val joinPlotVipNoAd: String = "别人加入群组时没有广告，可快速进入群组，一起畅聊",
    val customizePlotCover: List<String> = arrayListOf(
        "https://cdn.example/cover/1.png",
        "https://cdn.example/cover/2.png"
    ),
    val svipNicknameColor: List<String> = arrayListOf(
        "#5E53B6",
        "#FF9BB1",
        "#4DC6FF",
        "#FFA32C",
        "#5AE096",
        "#FF65EB"
    ),
    val vipFemaleNicknameColor: List<String> = arrayListOf(
        "#F92222",
        "#FF9BB1"
    ),
    val gameNearTenRule: String = "用户通过开始游戏，数字越接近10的排名越靠前，当数字超过10的将不做记录，排名实时更新",
    val gameDotRule: String = "用户可以任意点击屏幕，让数字从0开始无上限增加，每天数字归零一次，退出APP不归零，排名是根据用户每天点击的数量来更新\n注：每天凌晨00:00清零，跨天提交成绩无效",
    val kinGroupInviteRule: String = "复制上面邀请码，发送给好友，让好友在搜索页面里搜到本群，直接加入即可；",
    val kinGroupInviteNote: String = "注：一个邀请码对应一个用户，若想继续邀请，请再次生成一个邀请码发送给另一个用户即可加入",
    val kinGroupRule: String = "· 家族是由用户创建通过邀请码加入家族的多人聊天群，创建者不主动解散家族会一直存在的；\n\n普通用户可创建20人\n会员用户可创建60人\n钻石用户可创建200人\n\n· 用户加入家族需要邀请码才能加入，邀请码是由创建者每邀请一个用户生成的一个邀请码，一个邀请码仅限一人加入\n\n· 用户通过创建者给的邀请码，在搜索页面输入邀请码即可加入家族",
    val levelRuleDescription: String = "",
    val coupleShowOnWallTip: String = "",
    val coupleConvertValueTip: String = "",
    val anonymityChatTip: String = ""
) : Parcelable {
    // Writes 12 strings, then 3 string lists, then 9 strings, in declaration order.
    // createFromParcel reads them back by position alone, so any reorder, addition or removal here
    // must be repeated there, or values shift into the wrong properties.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(rechargeHelp)
            writeString(receivedPraiseChat)
            writeString(vipPlotTip)
            writeString(releaseRecruitTip)
            writeString(roleGenderDiffTip)
            writeString(homeMarqueeTip)
            writeString(chatRuleTip)
            writeString(oneClickLoginTip)
            writeString(downloadBottleTitle)
            writeString(downloadBottleDesc)
            writeString(joinPlotSetPwdTip)
            writeString(joinPlotVipNoAd)
            // Each list is written with its length first; the Creator reads it back as an
            // ArrayList through createStringArrayList.
            writeStringList(customizePlotCover)
            writeStringList(svipNicknameColor)
            writeStringList(vipFemaleNicknameColor)
            writeString(gameNearTenRule)
            writeString(gameDotRule)
            writeString(kinGroupInviteRule)
            writeString(kinGroupInviteNote)
            writeString(kinGroupRule)
            writeString(levelRuleDescription)
            writeString(coupleShowOnWallTip)
            writeString(coupleConvertValueTip)
            writeString(anonymityChatTip)
        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TipBean> {
        /**
         * The arguments are positional, so their order is the only link to the properties: read 13
         * to 15 must be the lists and the rest strings. Each !! throws a NullPointerException if
         * that position holds null, for example when a parcel with a different layout is read.
         */
        override fun createFromParcel(parcel: Parcel): TipBean {
            return TipBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Android calls this when it unparcels arrays of TipBean; every slot starts as null.
         */
        override fun newArray(size: Int): Array<TipBean?> {
            return arrayOfNulls(size)
        }
    }

    // Android finds the creator through a static field named CREATOR.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TipBean> = Creator()
    }
}
