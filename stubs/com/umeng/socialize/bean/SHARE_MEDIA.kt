// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean), written for this project: the
// platforms the app shares to.
package com.umeng.socialize.bean

@Suppress("ClassName")
enum class SHARE_MEDIA(
    /**
     * Title of the system share sheet for this platform.
     */
    val shareTitle: String
) {
    WEIXIN("分享到微信"),
    WEIXIN_CIRCLE("分享到朋友圈")
}
