/*
 * A Parcelable record of one bottle message, with the sender's ID and optional member info.
 */
package com.wellenia.mask.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BottleBean(val id:Long,
                      var content:String,
                      val sendMemberId: String,
                      val baseMmMemberInfoVO: BaseMemberBean?,
                      var isRead :Boolean = false
) : Parcelable
