/*
 * Flattens a plot record into an Android Parcel and rebuilds it from one. writeToParcel writes
 * each field in constructor order, and CREATOR.createFromParcel reads them back in that same
 * order, so adding, removing or reordering a field must change both sides together. The nullable
 * isCollect and the role list are each preceded by an int that tells the reader how much follows.
 */
package com.wellenia.mask.bean.response

import android.os.Parcel
import android.os.Parcelable

data class PlotBean(
    val backgroundImage: String?,
    val categoryId: Long,
    val content: String,
    val cover: String?,
    val id: Long,
    var isCollect: Int?,
    val memberId: String,
    val mmRecommendPlotRoleList: List<RecommendPlotRoleBean>,
    val roleNum: Int,
    val state: Int,
    val title: String,
    val type: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundImage)
        parcel.writeLong(categoryId)
        parcel.writeString(content)
        parcel.writeString(cover)
        parcel.writeLong(id)
        // Nullable int: presence flag, then the value
        val isCollect = isCollect
        if (isCollect != null) {
            parcel.writeInt(1)
            parcel.writeInt(isCollect)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(memberId)
        // The count goes first so the reader knows how many role entries to read back.
        parcel.writeInt(mmRecommendPlotRoleList.size)
        for (bean in mmRecommendPlotRoleList) {
            bean.writeToParcel(parcel, 0)
        }
        parcel.writeInt(roleNum)
        parcel.writeInt(state)
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlotBean> {
        override fun createFromParcel(parcel: Parcel): PlotBean {
            return PlotBean(
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                parcel.run { if (readInt() != 0) readInt() else null },
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<RecommendPlotRoleBean>(size).apply {
                        // Each role is rebuilt with its own creator, mirroring the per-element
                        // writes in writeToParcel.
                        repeat(size) { add(RecommendPlotRoleBean.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PlotBean?> {
            return arrayOfNulls(size)
        }
    }
}
