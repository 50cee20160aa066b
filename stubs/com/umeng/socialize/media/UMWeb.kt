// Stand-in for Umeng share's UMWeb (com.umeng.socialize.media), written for this project: a web
// link to share, with title, description and thumbnail.
package com.umeng.socialize.media

class UMWeb(val url: String) {
    var title: String? = null
    var description: String? = null

    /**
     * The thumbnail; a text share carries no image, so it is only kept.
     */
    var thumbImage: UMImage? = null
        private set

    fun setThumb(thumb: UMImage) {
        thumbImage = thumb
    }
}
