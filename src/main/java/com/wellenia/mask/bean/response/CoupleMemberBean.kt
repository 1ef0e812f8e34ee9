/*
 * Holds one couple entry (id, hot count, sign-in status, member info) and flattens it into a
 * Parcel so it can move between Android components. The nested member is written straight into the
 * same stream, so the creator must read fields in exactly the order they are written.
 */
package com.wellenia.mask.bean.response

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description:    cp实体
 */

data class CoupleMemberBean(
    val id: String,
    var hotNum: Int,
    val signInStatus: Int,
    val myCpMemberInfo: BaseMemberBean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(hotNum)
        parcel.writeInt(signInStatus)
        myCpMemberInfo.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoupleMemberBean> {
        override fun createFromParcel(parcel: Parcel): CoupleMemberBean {
            // Arguments follow the write order: id, hotNum, signInStatus, then the nested member.
            // The !! throws if a null string sits where id was written.
            return CoupleMemberBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                BaseMemberBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CoupleMemberBean?> {
            return arrayOfNulls(size)
        }
    }
}
