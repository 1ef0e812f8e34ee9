/*
 * Holds four integer switches, each defaulting to 1, for the screens shown when joining a location
 * and the member gate for custom ones. They pass through a Parcel as four consecutive ints.
 */
package com.wellenia.mask.bean.response

import android.os.Parcel
import android.os.Parcelable

data class AppShowBean(
        /** 加入真实位置口令言灵位置时是否展示拍摄界面 */
        val joinPlotNeedImage: Int = 1,
        /** 加入真实位置口令言灵位置时是否展示认证界面 */
        val joinPlotNeedAuth: Int = 1,
        /** 加入真实位置口令言灵位置时是否展示口令输入界面 */
        val joinPlotNeedPwd: Int = 1,
        /** 创建私密、足迹言灵位置时是否需要会员 */
        val customPlotShowVipDialog: Int = 1
) : Parcelable {

    /**
     * Reads the four ints by position, so the argument order must match the write order in
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(joinPlotNeedImage)
        parcel.writeInt(joinPlotNeedAuth)
        parcel.writeInt(joinPlotNeedPwd)
        parcel.writeInt(customPlotShowVipDialog)
    }

    companion object CREATOR : Parcelable.Creator<AppShowBean> {
        override fun createFromParcel(parcel: Parcel): AppShowBean {
            return AppShowBean(parcel)
        }

        override fun newArray(size: Int): Array<AppShowBean?> {
            return arrayOfNulls(size)
        }
    }
}
