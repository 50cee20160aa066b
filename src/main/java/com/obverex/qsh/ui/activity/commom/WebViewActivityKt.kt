@file:JvmName("WebViewActivityKt")

package com.obverex.qsh.ui.activity.commom

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.obverex.qsh.ui.dialog.showAlertDialog

fun Context.openUrl(url: String?) {
    // A null url opens nothing.
    url ?: return
    val intent = Intent(this, WebViewActivity::class.java)
    intent.putExtra(WebViewActivity.URL, url)
    startActivity(intent)
}

fun Context.openSystemUrl(url: String?) {
    url ?: return
    // runCatching keeps a URI that no installed app can handle from crashing the caller.
    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
}

fun Fragment.openSystemUrl(url: String?, showAlert: Boolean = false) = url?.let {
    // With the alert, the page opens only from the positive button; a detached fragment (null
    // context) opens nothing.
    if (showAlert) showAlertDialog {
        message("该功能需要跳转第三方网页，是否继续跳转？")
        negativeButton {  }
        positiveButton { requireContext().openSystemUrl(url) }
    }
    else context?.openSystemUrl(url)
}
