/*
 * Member profile that Android can flatten into a Parcel and rebuild. writeToParcel and
 * Creator.createFromParcel must visit the nine fields in the same order, since the parcel holds no
 * field names. CREATOR exposes the Creator for the framework to find.
 */
package com.wellenia.mask.bean.response

import android.os.Parcel
import android.os.Parcelable

data class MemberBaseInfo(
    val canChat: Int,
    val gender: Int,
    val locationAuth: String,
    val faceAuth: String,
    val memberId: String,
    val nickname: String?,
    var photoHeadFrame: String?,
    var photoHeadLink: String?,
    val vipLevel: Int
) : Parcelable {

    /**
     * A new field needs its write here and its read below at matching positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(canChat)
        parcel.writeInt(gender)
        parcel.writeString(locationAuth)
        parcel.writeString(faceAuth)
        parcel.writeString(memberId)
        parcel.writeString(nickname)
        parcel.writeString(photoHeadFrame)
        parcel.writeString(photoHeadLink)
        parcel.writeInt(vipLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MemberBaseInfo> {
        override fun createFromParcel(parcel: Parcel): MemberBaseInfo {
            // When reading back, a null locationAuth, faceAuth or memberId hits !! and throws.
            return MemberBaseInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MemberBaseInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberBaseInfo> = Creator()
    }
}
