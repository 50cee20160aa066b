// Stand-in for Umeng share's ShareAction (com.umeng.socialize), written for this project: hands the
// media's title, description and link to the system share sheet.
package com.umeng.socialize

import android.app.Activity
import android.content.Intent
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb

class ShareAction(private val activity: Activity) {
    private var web: UMWeb? = null
    private var platform: SHARE_MEDIA? = null

    fun withMedia(web: UMWeb): ShareAction = apply { this.web = web }

    fun setPlatform(platform: SHARE_MEDIA): ShareAction = apply { this.platform = platform }

    /**
     * Opens the share sheet (titled for the platform) with an ACTION_SEND text of the title,
     * description and link, one per line; the title is also the subject. Without media nothing
     * happens.
     */
    fun share() {
        val media = web ?: return
        val text = listOfNotNull(media.title, media.description, media.url)
            .filter { it.isNotEmpty() }
            .joinToString("\n")
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, media.title)
            .putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(send, platform?.shareTitle))
    }
}
