/*
 * Makes a gender and role name pair Parcelable, where writeToParcel and the nested Creator must
 * handle the int before the string.
 */
package com.wellenia.mask.bean.request

import android.os.Parcel
import android.os.Parcelable

data class RoleBean(var gender: Int, var roleName: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gender)
        parcel.writeString(roleName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RoleBean> {
        override fun createFromParcel(parcel: Parcel): RoleBean {
            // Reads in write order; the !! throws if the parcel holds a null string.
            return RoleBean(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RoleBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoleBean> = Creator()
    }
}
