/*
 * Groups four nested config objects into one Parcelable so they travel together. Each child writes
 * its fields into the same Parcel in sequence, and they are read back in that same sequence.
 */
package com.wellenia.mask.bean.response

import android.os.Parcel
import android.os.Parcelable

data class AppConfigBean(
        val appShow: AppShowBean = AppShowBean(),
        val tips: TipBean = TipBean(),
        val countConfig: CountConfig = CountConfig(),
        val game: GameConfig = GameConfig()
) : Parcelable {

    /**
     * Reads the children in the order writeToParcel writes them. Swapping any two would misalign
     * every field that follows.
     */
    constructor(parcel: Parcel) : this(
            AppShowBean.CREATOR.createFromParcel(parcel),
            TipBean.CREATOR.createFromParcel(parcel),
            CountConfig.CREATOR.createFromParcel(parcel),
            GameConfig.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No null marker is written for a child, so each one is always written and read in full.
        appShow.writeToParcel(parcel, 0)
        tips.writeToParcel(parcel, 0)
        countConfig.writeToParcel(parcel, 0)
        game.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<AppConfigBean> {
        override fun createFromParcel(parcel: Parcel): AppConfigBean {
            return AppConfigBean(parcel)
        }

        override fun newArray(size: Int): Array<AppConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
