/*
 * EditText that shows a clear icon on the right while it has focus and holds text, and empties the
 * field when that icon is tapped. init takes the icon from the existing right drawable, then the
 * ie_clear attribute, then a default drawable. It hides the icon and registers the view as its own
 * focus listener and text watcher. onFocusChange and onTextChanged then toggle the icon, sharing
 * the hasFoucs flag, while onTouchEvent tests each tap against the icon area. The companion also
 * builds a horizontal shake animation.
 */
package com.obverex.qsh.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.obverex.qsh.ui.R
import com.obverex.qsh.ui.utils.Logger

/**
 * 带有删除图标的EditText
 */
class InputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.editTextStyle
) : EditText(context, attrs, defStyle), View.OnFocusChangeListener, TextWatcher {

    /**
     * Kept with its bounds set even while hidden, so setClearIconVisible can put it back without
     * measuring it again.
     */
    private var mClearDrawable: Drawable? = null
    /**
     * Set by onFocusChange; onTextChanged shows or hides the icon only while this is true.
     */
    private var hasFoucs = false

    var clearListener: (() -> Unit)? = null

    /**
     * A null key listener also removes the focus listener, so the icon stops following focus; any
     * other key listener reattaches this view.
     */
    override fun setKeyListener(input: KeyListener?) {
        super.setKeyListener(input)
        //setKeyListener() 会响应 Focus Change回调
        if (input != null) {
            onFocusChangeListener = this
        } else {
            onFocusChangeListener = null
        }
    }

    private fun init(attrs: AttributeSet?) {
        // 获取EditText的DrawableRight, 假如没有设置我们就用默认的图片
        mClearDrawable = compoundDrawables[2]
        if (mClearDrawable == null) {
            attrs?.let {
                val typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.InputEditText)
                mClearDrawable = typedArray.getDrawable(R.styleable.InputEditText_ie_clear)
                typedArray.recycle()
            }
        }
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, R.drawable.delete_selector)
        }
        // setCompoundDrawables needs explicit bounds, so the intrinsic size is used.
        mClearDrawable!!.setBounds(0, 0, mClearDrawable!!.intrinsicWidth, mClearDrawable!!.intrinsicHeight)
        //默认设置隐藏图标
        setClearIconVisible(false)
        //设置焦点改变的监听
        onFocusChangeListener = this
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this)
        // This padding is counted in totalPaddingRight, so it widens the tap area that
        // onTouchEvent treats as the icon.
        compoundDrawablePadding = 40
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
     * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑,默认是center
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (compoundDrawables[2] != null) {
                // Example: width 600, paddingRight 20, an icon 40 wide and drawable padding 40
                // give totalPaddingRight 100. A release with x between 500 and 580 then clears the
                // text.
                val touchable =
                    event.x > width - totalPaddingRight && event.x < width - paddingRight
                if (touchable) {
                    // Clearing fires onTextChanged, which hides the icon while focused; the event
                    // is still passed to super afterwards.
                    this.setText("")
                    clearListener?.invoke()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        hasFoucs = hasFocus
        if (hasFocus) {
            // On gaining focus the icon appears only if there is text. The cursor move is posted,
            // so it runs on a later pass of the message queue, after the current event.
            setClearIconVisible(text.isNotEmpty())
            if (!TextUtils.isEmpty(text)) {//改变光标位置
                try {
                    post {
                        setSelection(text.length)
                    }
                } catch (e: Exception) {
                    Logger.e(e)
                }

            }
        } else {
            setClearIconVisible(false)
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

    }

    /**
     * Replaces only the right drawable and keeps the left, top and bottom ones as they are.
     */
    protected fun setClearIconVisible(visible: Boolean) {
        val right = if (visible) mClearDrawable else null
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1], right, compoundDrawables[3]
        )
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (hasFoucs) {
            setClearIconVisible(s.isNotEmpty())
        }
    }

    override fun afterTextChanged(s: Editable) {

    }

    companion object {
        /**
         * Peaks 10 px from the start. CycleInterpolator runs the sine wave counts times within the
         * 1000 ms, swinging both right and left of the start, so counts 5 gives five swings of 200
         * ms each.
         */
        fun shakeAnimation(counts: Int): Animation {
            val translateAnimation = TranslateAnimation(0F, 10F, 0F, 0F)
            val interpolator = CycleInterpolator(counts.toFloat())
            translateAnimation.interpolator = interpolator
            translateAnimation.duration = 1000
            return translateAnimation
        }
    }

    fun setShakeAnimation() {
        this.animation = shakeAnimation(5)
    }

    /**
     * Requesting focus calls onFocusChange, which shows the icon if there is text.
     */
    fun focusable(){
        this.isFocusable=true
        this.isFocusableInTouchMode=true
        this.requestFocus()
    }

    /**
     * Placed last, so mClearDrawable and hasFoucs already hold their initial values when init
     * runs.
     */
    init {
        init(attrs)
    }
}
