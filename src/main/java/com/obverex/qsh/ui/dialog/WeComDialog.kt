/*
 * Shows a bottom sheet with a contact image, a dial button for the given phone number and a save
 * button that writes the image to the album. One image URL is picked at random when the sheet is
 * created. The save action reuses that URL, or uses a bundled drawable when the list is empty.
 * Saving runs directly under scoped storage and otherwise only after write permission is granted.
 */
package com.obverex.qsh.ui.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.core.BottomPopupView
import com.obverex.qsh.R
import com.obverex.qsh.databinding.DialogWeComBinding
import com.obverex.qsh.ui.ext.permissionRequest
import com.obverex.qsh.ui.ext.toastMessageLong
import com.obverex.qsh.ui.utils.AlbumUtils
import com.obverex.qsh.ui.utils.GlideUtils

class WeComDialog(context: Context, private val weComImg: List<String>, private val phone: String) : BottomPopupView(context) {

    /**
     * Assigned in addInnerContent, which must run before onCreate reads it.
     */
    private lateinit var vb: DialogWeComBinding

    override fun addInnerContent() {
        // Inflated without attaching and then added explicitly, so the root joins the container
        // exactly once.
        vb = DialogWeComBinding.inflate(LayoutInflater.from(context), bottomPopupContainer,false)
        bottomPopupContainer.addView(vb.root)
    }

    override fun onCreate() {
        super.onCreate()
        vb.ivClose.setOnClickListener {
            this.dismiss()
        }
        vb.textSys.text = "保存图片到相册，微信\"扫一扫\"打开\n添加客服企业微信，享受一对一服务"
        // Stays empty when the list is empty, in which case saving uses the bundled drawable
        // instead.
        var url = ""
        if (weComImg.isEmpty()) {
            vb.ivWeComKf.setImageResource(R.mipmap.we_com_kf_1)
        } else {
            // Picks a random index from 0 to size-1, so three URLs give 0, 1 or 2. The same pick
            // is what gets saved later.
            url = weComImg[(0 until weComImg.size).random()]
            GlideUtils.intoView(context, url, vb.ivWeComKf)
        }


        vb.buttonCallKf.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        }

        vb.buttonSave.setOnClickListener {
            val saveImage = {
                if (weComImg.isEmpty()) {
                    val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.we_com_kf_1)
                    AlbumUtils.saveBitmap(context,bitmap,"debtOptim_${System.currentTimeMillis()}.png")
                } else {
                    // Glide loads the bitmap asynchronously, and it is saved only when
                    // onResourceReady runs.
                    Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The current time in milliseconds keeps file names distinct across
                            // saves.
                            AlbumUtils.saveBitmap(context,resource,"debtOptim_${System.currentTimeMillis()}.png")
                        }
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
                }
                toastMessageLong("保存成功")
            }

            // On Android 10 and above without legacy external storage, scoped storage applies and
            // the save runs without requesting WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Environment.isExternalStorageLegacy().not()) {
                //Android 10版本
                saveImage()
                return@setOnClickListener
            }

            context.permissionRequest {
                permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // Saving happens only once the permission is granted. On denial this handler saves
                // nothing.
                onGranted { saveImage() }
            }
        }
    }


}
