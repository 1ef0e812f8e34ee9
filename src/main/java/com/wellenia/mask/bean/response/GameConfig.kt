/*
 * Carries game settings between Android components as a Parcelable. The defaults are a
 * bubbleDuration of 3000 and no enterGameTips.
 */
package com.wellenia.mask.bean.response

import android.os.Parcel
import android.os.Parcelable

data class GameConfig(val bubbleDuration: Int = 3000, val enterGameTips: String? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bubbleDuration)
        parcel.writeString(enterGameTips)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild parcels.
     */
    companion object CREATOR : Parcelable.Creator<GameConfig> {
        /**
         * Reads the fields in the order writeToParcel wrote them, an int and then a nullable
         * string, so reordering either side would mismatch the values.
         */
        override fun createFromParcel(`in`: Parcel): GameConfig {
            return GameConfig(`in`.readInt(), `in`.readString())
        }

        override fun newArray(size: Int): Array<GameConfig?> {
            return arrayOfNulls(size)
        }
    }
}
