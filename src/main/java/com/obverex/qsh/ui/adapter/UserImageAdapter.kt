/*
 * Keeps a grid of chosen images that ends with one placeholder "add" item while fewer than
 * maxLength images are held. Tapping the placeholder opens the IImageSelect picker, limited to the
 * free slots, and uploaded results are appended through addImage before changeCallback fires.
 * Tapping delete removes an image and brings the placeholder back. getGalleryAlbums and getFiles
 * return the list without the placeholder.
 */
package com.obverex.qsh.ui.adapter

import android.view.View

import com.obverex.qsh.ui.R
import com.obverex.qsh.ui.base.BaseRecyclerAdapter
import com.obverex.qsh.ui.databinding.ItemProductImageBinding
import com.obverex.qsh.ui.tool.image.select.domain.ImageSelectBean
import com.obverex.qsh.ui.tool.image.select.service.IImageSelect
import com.obverex.qsh.ui.utils.GlideUtils

class UserImageAdapter(
    var value:Int = -1,
    private val defaultUpImage:Int = R.mipmap.icon_edit_user_default_up_image,
    private val imageSelect:IImageSelect? = null,
    private val changeCallback: (() -> Unit)? = null
) : BaseRecyclerAdapter<ItemProductImageBinding, ImageSelectBean>() {


    /**
     * The placeholder is the only item with a positive resId, and contains, indexOf and remove
     * look for this exact instance, so it has to stay one object.
     */
    private var upImageBean : ImageSelectBean = ImageSelectBean().also {
        it.resId = defaultUpImage
    }

    /**
     * Cap on real images: with 5 images the placeholder is added for 6 rows, and with 6 images it
     * is left out.
     */
    var maxLength = 6

    init {
        newDatas(datas)
    }

    override fun newDatas(datas: MutableList<ImageSelectBean>): MutableList<ImageSelectBean> {
        // Adds the placeholder only when there is room and it is not already present, so it never
        // appears twice.
        if (datas.size < maxLength && !datas.contains(upImageBean)) datas.add(upImageBean)
        return datas
    }

    fun addImage(albumFiles: List<ImageSelectBean>) {
        if (albumFiles.isEmpty()) return
        val index = datas.indexOf(upImageBean)
        // Taking the placeholder out first lets the new images go at the end, ahead of it once it
        // is re-added.
        datas.remove(upImageBean)
        notifyItemRemoved(index)
        //添加图片
        datas.addAll(albumFiles)
        // p is the first new position: with 2 images plus the placeholder and 3 added, the size
        // becomes 5 and p = 2. Since 5 < 6 the placeholder returns, so rows 2 to 5 (4 rows) are
        // announced.
        val p = datas.size - albumFiles.size
        if (datas.size < maxLength) datas.add(upImageBean)
        notifyItemRangeInserted(p, datas.size - p)
    }

    override fun remove(position: Int) {
        super.remove(position)
        // Deleting from a full list, which has no placeholder, drops it below maxLength, so the
        // placeholder is appended again.
        if (datas.size < maxLength && !datas.contains(upImageBean)) {
            datas.add(upImageBean)
            notifyItemInserted(datas.size - 1)
        }
    }

    fun getOriginalSize():Int{
        return getGalleryAlbums().size
    }

    fun getGalleryAlbums(): ArrayList<String> {
        // Works on a copy so the adapter's own list keeps its placeholder, then returns each
        // image's path in order.
        val albumFiles = ArrayList(datas).apply { remove(upImageBean) }
        return ArrayList<String>().apply {
            albumFiles.forEach {
                add(it.path)
            }
        }
    }

    fun getFiles(): ArrayList<ImageSelectBean> {
        val albumFiles = ArrayList(datas).apply { remove(upImageBean) }
        return albumFiles
    }


    override fun onBindViewHolder(vb: ItemProductImageBinding, bean: ImageSelectBean, position: Int) {
        // A positive resId marks the placeholder: it loads from resources and hides delete, while
        // real images load by path with rounded corners.
        if (bean.resId > 0) {
            GlideUtils.intoView(vb.ivImage.context,bean.resId,vb.ivImage)
        } else {
            GlideUtils.intoRoundedCorners(vb.ivImage.context, bean.path, vb.ivImage,radius = 10)
        }
        vb.tvDelete.visibility = if (bean.resId > 0) View.GONE else View.VISIBLE
        setViewClick(position,vb.ivImage,vb.tvDelete)
        setViewClickValue(value,vb.ivImage,vb.tvDelete)
    }

    override fun subOnClickAdapter(view: View, position: Int) {
        // Clicks do nothing when no IImageSelect was given.
        imageSelect?.let { selectImage(view, position, it) }
    }

    fun selectImage(view: View, position: Int, imageSelect: IImageSelect?) {
        val item = getItem(position)
        when (view.id) {
            // Only the placeholder opens the picker; tapping a real image does nothing here.
            R.id.ivImage -> {
                //选择图片
                if (item.resId > 0) {
                    imageSelect?.selectImage {
                        // The picker may select only the free slots, so 2 images with maxLength 6
                        // allows 4.
                        setSelectCount(maxLength - getOriginalSize())
                        setOnUploadSuccessListener {
                            onUploadSuccess(it)
                        }
                    }
                }
            }
            R.id.tvDelete -> {
                //删除图片
                remove(position)
            }
        }
    }

    private fun onUploadSuccess(imageUploads: List<ImageSelectBean>?) {
        // A null result is ignored; otherwise the images are appended and changeCallback runs
        // after the list has been updated.
        imageUploads?.let {
            addImage(it)
            changeCallback?.invoke()
        }
    }

}
