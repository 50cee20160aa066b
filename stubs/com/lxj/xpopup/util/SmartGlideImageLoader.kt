// Stand-in for XPopup's SmartGlideImageLoader (com.lxj.xpopup.util), written for this project:
// loads a viewer's image into its ImageView through Glide.
package com.lxj.xpopup.util

import android.widget.ImageView
import com.bumptech.glide.Glide

class SmartGlideImageLoader {

    /**
     * uri is anything Glide loads (URL string, Uri, File, resource id...).
     */
    fun loadImage(position: Int, uri: Any, imageView: ImageView) {
        Glide.with(imageView).load(uri).into(imageView)
    }
}
