/*
 * Holds one comment with its author, optional reply target and nested replies, and flattens it
 * into an Android Parcel. The Parcel constructor reads fields in the same order writeToParcel
 * writes them, so any added or reordered field must change in both. Each nullable value is
 * preceded by an int flag, 0 for null and 1 for present, and the reply list then stores its size
 * and each child recursively. likeNumString derives the displayed count from the mutable likeNum.
 */
package com.wellenia.mask.bean.response

import android.os.Parcel
import android.os.Parcelable

data class CommentBean(
        val canDelete: Int,
        val content: String,
        val createTime: String,
        val createTimeStr: String,
        val id: Long,
        var isLike: Int,
        var likeNum: Int,
        val replyNum: Int,
        val state: Int,
        val memberBaseInfo : MemberBaseInfo,
        val toMemberBaseInfo: MemberBaseInfo?,
        val squareCommentVOList: List<CommentBean>?

): Parcelable{

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            MemberBaseInfo.CREATOR.createFromParcel(parcel),
            if(parcel.readInt()!=0)
                MemberBaseInfo.CREATOR.createFromParcel(parcel)
            else null,
            if (parcel.readInt()!=0){
                // Read only after a nonzero flag; each child reads its own nested replies before
                // the next child starts.
                val size = parcel.readInt()
                val commentList = ArrayList<CommentBean>(size)
                var i=size
                while (i!=0){
                    commentList.add(CREATOR.createFromParcel(parcel))
                    --i
                }
                 commentList
            }
            else null
    )


    //最终显示给客户的计数字符串
    val likeNumString: String get() {
        // For example 1500 shows "999+", 42 shows "42", and 0 or a negative count shows an empty
        // string.
        if (likeNum>999){
            return "999+"
        }
        return if (likeNum<=0) "" else likeNum.toString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(canDelete)
        parcel.writeString(content)
        parcel.writeString(createTime)
        parcel.writeString(createTimeStr)
        parcel.writeLong(id)
        parcel.writeInt(isLike)
        parcel.writeInt(likeNum)
        parcel.writeInt(replyNum)
        parcel.writeInt(state)
        // No null flag here, since memberBaseInfo is non-null and the constructor reads it
        // directly.
        memberBaseInfo.writeToParcel(parcel, 0)
        if (toMemberBaseInfo==null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            toMemberBaseInfo.writeToParcel(parcel, 0)
        }
        //写入支持list null值的Parcelable
        if (squareCommentVOList==null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            val size = squareCommentVOList.size
            parcel.writeInt(size)
            squareCommentVOList.forEach {
                    it.writeToParcel(parcel, 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up when
     * unparcelling, and the constructor also calls it for each child reply.
     */
    companion object CREATOR : Parcelable.Creator<CommentBean> {
        override fun createFromParcel(parcel: Parcel): CommentBean {
            return CommentBean(parcel)
        }

        override fun newArray(size: Int): Array<CommentBean?> {
            return arrayOfNulls(size)
        }
    }
}
