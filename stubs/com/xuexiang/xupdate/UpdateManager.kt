// Stand-in for XUpdate's UpdateManager (com.xuexiang.xupdate), written for this project: shows the
// update prompt for an UpdateEntity and hands the download link to the system.
package com.xuexiang.xupdate

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.xuexiang.xupdate.entity.UpdateEntity

class UpdateManager private constructor(private val context: Context, private val themeColor: Int?) {

    class Builder internal constructor(private val context: Context) {
        private var themeColor: Int? = null

        /**
         * Colour (ARGB) of the prompt's buttons.
         */
        fun promptThemeColor(color: Int): Builder = apply { themeColor = color }

        fun build(): UpdateManager = UpdateManager(context, themeColor)
    }

    /**
     * With an update, shows a dialog with the version and its notes. "更新" opens the download
     * link with ACTION_VIEW. A forced update has no "取消", cannot be cancelled and stays up after
     * "更新"; otherwise "更新" closes it too.
     */
    fun update(entity: UpdateEntity) {
        if (!entity.isHasUpdate) return
        val url = entity.downloadEntity?.downloadUrl
        val dialog = AlertDialog.Builder(context)
            .setTitle("是否升级到${entity.versionName ?: ""}版本？")
            .setMessage(entity.updateContent ?: "")
            .setPositiveButton("更新", null)
            .apply { if (!entity.isForce) setNegativeButton("取消", null) }
            .setCancelable(!entity.isForce)
            .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            if (!url.isNullOrEmpty()) {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            if (!entity.isForce) dialog.dismiss()
        }
        themeColor?.let { color ->
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
        }
    }
}
