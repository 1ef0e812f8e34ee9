/*
 * Carries one role of a recommended plot between Android components as a Parcelable. writeToParcel
 * writes the five fields in constructor order, and CREATOR reads them back in exactly that order,
 * so adding or reordering a field means changing both sides together.
 */
package com.wellenia.mask.bean.response

import android.os.Parcel
import android.os.Parcelable

data class RecommendPlotRoleBean(
    val gender : Int,
    val id : Long,
    val name : String,
    val recommendPlotId : Long,
    val state : String
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(gender)
            writeLong(id)
            writeString(name)
            writeLong(recommendPlotId)
            writeString(state)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendPlotRoleBean> {
        override fun createFromParcel(parcel: Parcel): RecommendPlotRoleBean {
          return  parcel.run {
              RecommendPlotRoleBean(
                  readInt(),
                  readLong(),
                  readString()!!,
                  readLong(),
                  readString()!!
              )
          }
        }

        override fun newArray(size: Int): Array<RecommendPlotRoleBean?> {
            return arrayOfNulls(size)
        }
    }
}
