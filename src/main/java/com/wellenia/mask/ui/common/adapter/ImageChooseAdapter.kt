/*
 * Shows the chosen images as rounded, center-cropped thumbnails in a RecyclerView, plus one
 * trailing add cell while fewer than selectMax images are held. getItemCount reserves the extra
 * slot, getItemViewType marks index list.size as that add cell, and onBindViewHolder draws either
 * the upload button or a Glide-loaded thumbnail with a delete icon. Every click is passed to the
 * OnPictureClickListener set by the host, which decides what happens. removeAt and setList change
 * the list and notify the RecyclerView so the cells rebind.
 */
package com.wellenia.mask.ui.common.adapter

import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.wellenia.mask.R
import com.wellenia.mask.ui.widget.RoundedCornersTransformation

/**
 * 图片选择、拍照适配器
 */
class ImageChooseAdapter : RecyclerView.Adapter<ImageChooseAdapter.ViewHolder>() {

    //类型
    private val TYPE_CAMERA = 1
    private val TYPE_PICTURE = 2
    /**
     * Cap on images: once list.size reaches it, getItemCount drops the add cell.
     */
    @set:JvmName("selectMaxValue")
    var selectMax = 9
    /**
     * setList stores the caller's list object here without copying, so the caller's later changes
     * to that list show up in this adapter.
     */
    @get:JvmName("listData") @set:JvmName("listData")
    var list: ArrayList<LocalMedia> = ArrayList()
    /**
     * While null, all clicks are ignored.
     */
    private var onPictureClickListener: OnPictureClickListener? = null

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val ivDelete: ImageView = view.findViewById(R.id.ivDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_choose, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //如果是默认添加 按钮
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.ivDelete.visibility = View.INVISIBLE
            //底图设置成默认添加图片
            holder.ivImage.setImageResource(R.drawable.img_upload_image)
            holder.ivImage.setOnClickListener { onPictureClickListener?.onAddPictureClick() }
        } else {
            //显示删除按钮
            holder.ivDelete.visibility = View.VISIBLE
            holder.ivDelete.setOnClickListener {
                //如果集合或者数组长度小于你点击的位置的索引，防止数组越界异常，点击事件不执行
                if (position < list.size) {
                    onPictureClickListener?.onDeletePictureClick(position)
                }
            }
            //加载图片
            val media = list[position]
            if (!TextUtils.isEmpty(media.path)) {
                //如果只裁剪过就用裁剪的图片，压缩过就用压缩图，否则用原图
                val path = if (media.isCut && !media.isCompressed) {
                    // 裁剪过
                    media.cutPath
                } else if ((media.isCompressed) || (media.isCut && media.isCompressed)) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    media.compressPath
                } else {
                    // 原图
                    media.path
                }
                // 设置四边圆角+center_crop
                val transformation =
                    RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)
                // CenterCrop runs first, then the rounded-corner transform cuts the corners of the
                // already-cropped bitmap.
                val multiTransformation = MultiTransformation<Bitmap>(CenterCrop(), transformation)

                // The placeholder shows until loading ends, and DiskCacheStrategy.ALL caches both
                // the source and the transformed result.
                Glide.with(holder.itemView.context)
                    .load(
                        if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) {
                            //未裁剪、未压缩的 content 路径用 Uri 加载
                            Uri.parse(path)
                        } else {
                            path
                        }
                    )
                    .placeholder(R.color.text_color_main)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(multiTransformation))
                    .into(holder.ivImage)
                //点击图片
                holder.itemView.setOnClickListener {
                    // The position is captured when the cell is bound, so it is only correct until
                    // the list shifts and this cell is rebound.
                    onPictureClickListener?.onItemPictureClick(it,position)
                }
            }
        }
    }

    /**
     * 删除
     */
    fun removeAt(position: Int) {
        // -1 is RecyclerView.NO_POSITION; it and any index past the end return early, so a
        // repeated delete tap does not throw.
        try {
            if (position == -1 || list.size <= position) {
                return
            }
            list.removeAt(position)
            notifyItemRemoved(position)
            // The cells after the removed one have each moved down one index, so they are rebound
            // and their click lambdas capture the new positions; e.g. removing 0 from three images
            // rebinds the old 1 and 2 as 0 and 1.
            notifyItemRangeChanged(position, list.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With selectMax 9, three images give 4 cells (the last is the add cell), and nine images give
     * 9 cells.
     */
    override fun getItemCount(): Int {
        return if (list.size < selectMax) {
            list.size + 1
        } else {
            list.size
        }
    }

    /**
     * Both branches give list.size, so the add cell is the slot just past the last image, and
     * position 0 when the list is empty.
     */
    private fun isShowAddItem(position: Int): Boolean {
        val size: Int =
            if (list.size == 0) 0 else list.size
        return position == size
    }

    /**
     * When the list is full, getItemCount has no slot at index list.size, so every cell is a
     * picture.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            //添加按钮
            TYPE_CAMERA
        } else {
            //图片
            TYPE_PICTURE
        }
    }

    /**
     * 设置全部数据
     */
    fun setList(list: List<LocalMedia>?) {
        // A null argument becomes an empty list, and the whole RecyclerView is refreshed.
        this.list = (list ?: ArrayList<LocalMedia>()) as ArrayList<LocalMedia>
        notifyDataSetChanged()
    }

    fun getList(): List<LocalMedia> {
        return list
    }

    /**
     * No notify is made here, so the add cell appears or disappears only on the next refresh.
     */
    fun setSelectMax(selectMax: Int) {
        this.selectMax = selectMax
    }

    /**
     * Only one listener is kept; a new one replaces the old.
     */
    fun setOnPictureClickListener(listener: OnPictureClickListener) {
        this.onPictureClickListener = listener
    }

    /**
     * The positions passed to it are indexes into list.
     */
    interface OnPictureClickListener {
        //添加图片
        fun onAddPictureClick()

        //删除图片
        fun onDeletePictureClick(position: Int)

        //点击图片
        fun onItemPictureClick(view: View,position: Int)
    }
}
