/*
 * Plain mutable holder; the defaults are resId 0 and an empty path.
 */
package com.obverex.qsh.ui.tool.image.select.domain

/**
 * 选择的图片：path为图片路径；resId大于0时表示内置的资源图片（如添加按钮）
 */
class ImageSelectBean {
    var resId: Int = 0
    var path: String = ""
}
