package com.obverex.qsh.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.obverex.qsh.ui.R
import com.obverex.qsh.ui.listener.OnValidationResultListener

/**
 * 倒计时按钮（如发送验证码）：可用时点击交给点击监听并开始60秒倒计时，倒计时中显示剩余秒数且不可点，
 * 结束后恢复原文字和enable设定的状态
 */
class TimeButton : AppCompatTextView, View.OnClickListener, OnValidationResultListener {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Registers the view itself with super; any other listener is kept in mOnClickListener.
        super.setOnClickListener(this)
        normalTextColors = textColors
        applyState()
    }

    companion object {
        private const val COUNT_DOWN_SECONDS = 60
        private const val SECOND = 1000L
    }

    private var mOnClickListener: OnClickListener? = null

    /**
     * The value of the last enable call; applies again once a countdown ends.
     */
    private var enableState = true

    /**
     * Seconds left in the countdown; 0 when none is running.
     */
    private var secondsLeft = 0

    private var normalText: CharSequence? = null

    private var normalTextColors: ColorStateList? = null

    private val mHandler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            if (secondsLeft > 0) {
                text = "${secondsLeft}s"
                mHandler.postDelayed(this, SECOND)
            } else {
                stopCountDown()
            }
        }
    }

    /**
     * Only passing this view itself reaches super; any other listener replaces mOnClickListener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        if (this == l) super.setOnClickListener(this)
        else mOnClickListener = l
    }

    override fun onClick(v: View?) {
        if (!enableState || secondsLeft > 0) return
        mOnClickListener?.onClick(v)
        startCountDown()
    }

    /**
     * Stores the state and returns the value passed in; during a countdown the button stays
     * unclickable until it ends.
     */
    override fun enable(enable: Boolean): Boolean {
        enableState = enable
        applyState()
        return enable
    }

    private fun startCountDown() {
        normalText = text
        secondsLeft = COUNT_DOWN_SECONDS
        text = "${secondsLeft}s"
        applyState()
        mHandler.postDelayed(tick, SECOND)
    }

    private fun stopCountDown() {
        mHandler.removeCallbacks(tick)
        if (secondsLeft > 0 || normalText != null) {
            secondsLeft = 0
            text = normalText
            normalText = null
        }
        applyState()
    }

    private fun applyState() {
        if (enableState && secondsLeft == 0) {
            normalTextColors?.let { setTextColor(it) }
        } else {
            setTextColor(context.getColor(R.color.text_login_hint))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountDown()
    }
}
