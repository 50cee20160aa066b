/*
 * Shows a QR code for the server's share link plus the user's invite code, and lets the user share
 * that link to WeChat chats or Moments or save the code panel to the album. initView wires the
 * load-state wrapper and clicks, then onReload fetches the share data into mShareBean. The share
 * buttons read mShareBean through getShareAction, so they do nothing until a fetch has succeeded.
 */
package com.obverex.qsh.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.kingja.loadsir.core.LoadService
import com.obverex.qsh.R
import com.obverex.qsh.api.core.launchUI
import com.obverex.qsh.api.core.toData
import com.obverex.qsh.api.api
import com.obverex.qsh.bean.ShareBean
import com.obverex.qsh.common.UserCache
import com.obverex.qsh.databinding.FragmentShareBinding
import com.obverex.qsh.ui.api.ApiObserver
import com.obverex.qsh.ui.base.BaseFragment
import com.obverex.qsh.ui.ext.permissionRequest
import com.obverex.qsh.ui.ext.toastMessageLong
import com.obverex.qsh.ui.helper.loadsir.LoadSirHelper
import com.obverex.qsh.ui.utils.AlbumUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareFragment : BaseFragment<FragmentShareBinding>() {
    /**
     * Set in initView before the first onReload, which hands it to ApiObserver to drive the
     * loading and error views.
     */
    private lateinit var mLoadService: LoadService<*>

    /**
     * Stays null until userShare returns data; while null, getShareAction returns null and the
     * share clicks end in the safe-call chain.
     */
    var mShareBean: ShareBean? = null

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        mLoadService = LoadSirHelper.register(rootView) {
            onReload()
        }.apply {
            setMView(loadLayout)
        }
        bindViewClick(
            vb.buttonSave,
            vb.tvWx,
            vb.tvWxFriend
        )
        onReload()
    }

    private fun onReload() {
        // Posting waits until ivCode is laid out, so measuredWidth is its real size rather than
        // zero when the QR bitmap is sized.
        vb.ivCode.post {
            launchUI(
                {
                    // When toData yields null, the block is skipped and the previous bean and
                    // image are kept.
                    api.userShare().toData()?.let {
                        mShareBean = it
                        // The QR bitmap is encoded off the main flow on Dispatchers.IO, with zero
                        // margin and the same width for both sides, so it comes out square.
                        val result = withContext(Dispatchers.IO) {
                            ScanUtil.buildBitmap(
                                it.link,
                                HmsScan.QRCODE_SCAN_TYPE,
                                vb.ivCode.measuredWidth,
                                vb.ivCode.measuredWidth,
                                HmsBuildBitmapOption.Creator().setBitmapMargin(0).create()
                            )

                        }
                        vb.ivCode.setImageBitmap(result)
                        vb.tvCode.text = "邀请码：${UserCache.userInfoBean.inviteCode}"
                    }
                },
                ApiObserver(
                    loadService = mLoadService
                )
            )
        }
    }

    override fun onClick(v: View) {
        if (v == vb.tvWx) {
            getShareAction(v.context)
                ?.setPlatform(SHARE_MEDIA.WEIXIN) //传入平台
                ?.share()
        } else if (v == vb.tvWxFriend) {
            getShareAction(v.context)
                ?.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE) //传入平台
                ?.share()
        } else if (v == vb.buttonSave) {
            // Building the drawing cache makes drawingCache return a bitmap of clCode, the QR code
            // together with its invite-code text.
            vb.clCode.isDrawingCacheEnabled = true
            vb.clCode.buildDrawingCache()
            // Under scoped storage, saving needs no permission; otherwise the save runs only after
            // WRITE_EXTERNAL_STORAGE is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                AlbumUtils.saveBitmap(
                    requireContext(),
                    vb.clCode.drawingCache,
                    "${System.currentTimeMillis()}.png"
                )
                toastMessageLong("保存成功")
            } else {
                permissionRequest {
                    permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    onGranted {
                        AlbumUtils.saveBitmap(
                            requireContext(),
                            vb.clCode.drawingCache,
                            "${System.currentTimeMillis()}.png"
                        )
                        toastMessageLong("保存成功")

                    }
                }

            }


        }
    }

    /**
     * The cast requires an Activity context, which v.context from onClick supplies here.
     */
    private fun getShareAction(context: Context): ShareAction? {
        return mShareBean?.let {
            val web = UMWeb(it.link)
            web.title = it.title //标题
            web.setThumb(UMImage(context, R.mipmap.logo))  //缩略图
            web.description = it.subTitle //描述
            ShareAction(context as Activity)
                .withMedia(web)
        }
    }
}
