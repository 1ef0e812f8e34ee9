/*
 * Parcelable holder of a single bottle list count, written and read as one int.
 */
package com.wellenia.mask.bean.response

import android.os.Parcel
import android.os.Parcelable

data class CountConfig(
    val bottleListCount : Int = 0
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bottleListCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountConfig> {
            override fun createFromParcel(parcel: Parcel): CountConfig {
                return CountConfig(parcel.readInt())
            }

            override fun newArray(size: Int): Array<CountConfig?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int = 0

}
