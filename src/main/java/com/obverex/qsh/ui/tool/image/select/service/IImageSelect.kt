/*
 * Lets callers start an image selection and configure it in a Builder block. Its setters return
 * the Builder for chaining, and the properties have private setters, so they change only through
 * those methods.
 */
package com.obverex.qsh.ui.tool.image.select.service

import com.obverex.qsh.ui.tool.image.select.domain.ImageSelectBean

/**
 * 图片选择服务：按builder的设置选择图片，完成后回调选中的图片
 */
interface IImageSelect {

    fun selectImage(block: Builder.() -> Unit)

    /**
     * 一次选择的设置
     */
    class Builder {
        /**
         * 最多可选的张数
         */
        var selectCount: Int = 1
            private set

        var onUploadSuccessListener: ((List<ImageSelectBean>?) -> Unit)? = null
            private set

        fun setSelectCount(count: Int): Builder {
            selectCount = count
            return this
        }

        fun setOnUploadSuccessListener(listener: (List<ImageSelectBean>?) -> Unit): Builder {
            onUploadSuccessListener = listener
            return this
        }
    }
}
