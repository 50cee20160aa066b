// Stand-in for Umeng share's UMImage (com.umeng.socialize.media), written for this project: an
// image from the app's resources attached to shared media.
package com.umeng.socialize.media

import android.content.Context

class UMImage(context: Context, val resId: Int) {
    val context: Context = context.applicationContext ?: context
}
