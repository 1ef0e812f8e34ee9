/*
 * Describes a member profile that travels as a Parcelable and chooses which nickname to display.
 * Fields are written in declaration order, and the Parcel constructor reads them back in exactly
 * that order. Nullable numbers carry a leading flag int so that null can be told apart from zero.
 * The display name depends on how a fixed string compares with BuildConfigEnum values.
 */
package com.wellenia.mask.bean.response

import android.os.Parcel
import android.os.Parcelable
import com.wellenia.mask.constants.BuildConfigEnum

data class BaseMemberBean(
        val id: String,
        val gender: Int,
        val faceAuth: String?,
        val locationAuth: String?,
        val nickname: String,
        val nicknameBak: String?,
        val photoHeadLink: String?,
        val vipLevel: Int,
        val exp: Int,
        val headdress: Long?,
        val isGameOnline: Int?,
        val nicknameColor: String?,
        val nicknameStatus: Int
) : Parcelable {
    /**
     * If the string matches none of YIBAN, DEV or CHAT, nicknameBak is used when non-null. If it
     * matches CHAT, the first six characters of id are appended, so "Ann" with id "a1b2c3d4" gives
     * "Ann(a1b2c3)", and id needs at least six characters. Otherwise the plain nickname is shown.
     */
    val showNickname: String? get() {
        return when {
            "huawei" != BuildConfigEnum.YIBAN.value && "huawei" != BuildConfigEnum.DEV.value && "huawei" != BuildConfigEnum.CHAT.value ->
                nicknameBak ?: nickname
            "huawei" == BuildConfigEnum.CHAT.value -> "$nickname(${id.substring(0, 6)})"
            else -> nickname
        }
    }

    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readLong() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(gender)
        parcel.writeString(faceAuth)
        parcel.writeString(locationAuth)
        parcel.writeString(nickname)
        parcel.writeString(nicknameBak)
        parcel.writeString(photoHeadLink)
        parcel.writeInt(vipLevel)
        parcel.writeInt(exp)
        if (headdress != null) {
            parcel.writeInt(1)
            parcel.writeLong(headdress)
        } else {
            parcel.writeInt(0)
        }
        if (isGameOnline != null) {
            parcel.writeInt(1)
            parcel.writeInt(isGameOnline)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(nicknameColor)
        parcel.writeInt(nicknameStatus)
    }

    companion object CREATOR : Parcelable.Creator<BaseMemberBean> {
        override fun createFromParcel(parcel: Parcel): BaseMemberBean {
            return BaseMemberBean(parcel)
        }

        override fun newArray(size: Int): Array<BaseMemberBean?> {
            return arrayOfNulls(size)
        }
    }
}
