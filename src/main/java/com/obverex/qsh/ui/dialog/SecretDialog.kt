/*
 * Shows a modal dialog with tappable spans in its text that each open a web page, plus confirm and
 * cancel buttons. The dialog is sized to most of the screen width and cannot be cancelled. A
 * button click dismisses the dialog first. The clicked view is then passed to an optional
 * callback, so the caller can tell which button was pressed.
 */
package com.obverex.qsh.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.obverex.qsh.R
import com.obverex.qsh.databinding.DialogSecretBinding
import com.obverex.qsh.ui.activity.commom.openUrl
import com.obverex.qsh.ui.ext.bindViewClick
import com.obverex.qsh.ui.utils.SafeDialogHandle
import com.obverex.qsh.ui.utils.ViewSpanUtil
import com.obverex.qsh.ui.widget.BpClickableSpan

class SecretDialog(private val mContext: Context) : Dialog(mContext,R.style.dimLoadingdialog), View.OnClickListener {



    private val vb: DialogSecretBinding = DialogSecretBinding.inflate(LayoutInflater.from(context))

    /**
     * Set by the caller. It receives the clicked button's view after dismissal, or nothing happens
     * when it is null.
     */
    public var mOnClickListener: ((View?)->Unit)?=null

    init {
        setContentView(vb.root)
        bindViewClick(vb.btnConfirm, vb.btnCancel)
        // The full text comes first, then the first span text. Each setClickableSpan follows the
        // span text it targets, with the second one set through changeSpanText before submit
        // finishes the chain.
        ViewSpanUtil.Builder(vb.tvSecret, context.getString(R.string.text_secret), context.getString(R.string.text_user_procotol))
            .setClickableSpan(BpClickableSpan(null) {
                mContext.openUrl("http://www.company.example/argee1.html")
            }).changeSpanText(context.getString(R.string.text_secret_procotol))
            .setClickableSpan(BpClickableSpan(null) {
                mContext.openUrl("http://www.company.example/privacy1.html")
            }).submit()
        window!!.attributes
            .apply {
                // Width is 80% of the screen width, so a 1080 px wide screen gives 864 px. Height
                // follows the content.
                width = (context.resources.displayMetrics.widthPixels*0.8).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }.let {
                window!!.attributes = it
            }
        // Back presses and outside taps do not close it, which leaves the buttons as the way out.
        setCancelable(false)
    }

    override fun onClick(v: View?) {
        // Dismissal comes before the callback, so the callback runs with this dialog already
        // closing.
        SafeDialogHandle.safeDismissDialog(this)
        mOnClickListener?.invoke(v)
    }
}
