/*
 * Text-view button that draws its own rounded background and text colour from a numeric style
 * code, and only passes clicks on while an enabled flag is set and an optional validator agrees.
 * The constructor converts the dp defaults to pixels and reads style, text size and radius from
 * XML. changeStyle then builds the enabled drawable and colour, and init builds the grey disabled
 * drawable. enable() swaps between these two looks and sets the flag that onClick checks. The
 * button registers itself as the view's click listener and keeps any outside listener aside, so
 * outside handlers run only through onClick.
 */
package com.obverex.qsh.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat

import com.obverex.qsh.ui.R
import com.obverex.qsh.ui.listener.OnValidationResultListener
import com.obverex.qsh.ui.utils.VariableViewUtils

import me.jessyan.autosize.utils.AutoSizeUtils

class CommonButton : AppCompatTextView, View.OnClickListener, OnValidationResultListener {
    constructor(context: Context) : this(context, null)
    /**
     * This registers the button itself before init runs; setOnClickListener recognises it and
     * hands it to the view, while any later outside listener is only stored.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnClickListener(this)
        init(attrs)
    }

    /**
     * Enabled state read by onClick, changeStyle and enable(); it starts true, so the first
     * changeStyle shows the enabled look.
     */
    private var defaultEnable = true

    /**
     * Style codes accepted by changeStyle and the cb_style attribute; a code outside 1 to 9 keeps
     * the current drawable and text colour.
     */
    companion object {
        //1 填充 2 描边 3 红色
        const val CB_NORMAL = 1
        const val CB_STROKE_TEXT = 2
        const val CB_RED = 3
        const val CB_STROKE_NORMAL = 4
        const val CB_STROKE_HINT = 5
        const val CB_AUTH = 6
        const val CB_TAG = 7
        const val CB_WELFARE = 8
        const val CB_STROKE_LINE = 9
    }

    //默认使用的按钮样式
    private var mCBStyle = CB_NORMAL
    fun getCbStyle(): Int {
        return mCBStyle
    }

    private var defaultTextColor = Color.WHITE
    /**
     * Stroke width for the outlined styles, in dp until init replaces it with pixels.
     */
    private var stroke = 1
    // 文本大小
    private var textsize: Float = 16f

    //button按钮圆角
    private var radius: Float = 6f

    /**
     * The dp defaults become pixels first, and XML values then override them; getDimension already
     * returns pixels. Only after that are the drawables built, because they read radius and
     * stroke.
     */
    fun init(attrs: AttributeSet?) {
        stroke = AutoSizeUtils.dp2px(context, stroke.toFloat())
        textsize = AutoSizeUtils.dp2px(context, textsize).toFloat()
        radius = AutoSizeUtils.dp2px(context, radius).toFloat()
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonButton)
            mCBStyle = typedArray.getInt(R.styleable.CommonButton_cb_style, CB_NORMAL)
            textsize = typedArray.getDimension(
                R.styleable.CommonButton_but_text_size,
                textSize
            )
            radius = typedArray.getDimension(
                R.styleable.CommonButton_radius,
                radius
            )
            typedArray.recycle()
        }
        // 设置粗体
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        // Runs before enableFalseDrawable is built; defaultEnable is still true at this point, so
        // only normalDrawable is used.
        changeStyle()
        // Grey background shown whenever the button is disabled, whatever the style.
        enableFalseDrawable=GradientDrawable().run {
            setColor(Color.parseColor("#E6E6E6"))
            cornerRadius = radius
            this
        }
        // 设置默认文本大小
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize)
        gravity = Gravity.CENTER
    }

    private var enableFalseDrawable: Drawable? = null
    private var normalDrawable: Drawable? = null
    /**
     * Rebuilds the enabled background and text colour for a style code, then shows the disabled
     * look instead if defaultEnable is false. Example: changeStyle(CB_RED) on a disabled button
     * stores the red drawable and white text, but the button shows the grey drawable with
     * text_color until enable(true).
     */
    fun changeStyle(cbStyle: Int = this.mCBStyle) {
        mCBStyle = cbStyle
        normalDrawable = when (mCBStyle) {
            // Only the default style uses a left-to-right gradient; the others use a solid fill, a
            // stroke, or, for CB_STROKE_LINE, a stroke over a white fill.
            CB_NORMAL -> {
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(Color.parseColor("#FFE3B8"), Color.parseColor("#FBD091"))
                ).run {
                    cornerRadius = radius
                    this
                }.also {
                    defaultTextColor = context.getColor(R.color.main_text)
                }
            }
            CB_WELFARE -> {
                GradientDrawable().run {
                    cornerRadius = radius
                    setColor(context.getColor(R.color.text_color))
                    this
                }.also {
                    defaultTextColor = context.getColor(R.color.welfare_num)
                }
            }
            CB_STROKE_TEXT -> {
                GradientDrawable().run {
                    cornerRadius = radius
                    setStroke(stroke, context.getColor(R.color.text_color))
                    this
                }.also {
                    defaultTextColor = context.getColor(R.color.text_color)
                }
            }
            CB_STROKE_NORMAL -> {
                GradientDrawable().run {
                    cornerRadius = radius
                    setStroke(stroke, context.getColor(R.color.main_color))
                    this
                }.also {
                    defaultTextColor = context.getColor(R.color.main_color)
                }
            }
            CB_STROKE_HINT -> {
                GradientDrawable().run {
                    cornerRadius = radius
                    setStroke(stroke, context.getColor(R.color.text_login_hint))
                    this
                }.also {
                    defaultTextColor = context.getColor(R.color.text_login_hint)
                }
            }
            CB_AUTH -> {
                GradientDrawable().run {
                    cornerRadius = radius
                    setColor(context.getColor(R.color.text_tag))
                    this
                }.also {
                    defaultTextColor = context.getColor(R.color.text_hint_color_2)
                }
            }
            CB_TAG -> {
                GradientDrawable().run {
                    cornerRadius = radius
                    setColor(context.getColor(R.color.text_tag))
                    this
                }.also {
                    defaultTextColor = context.getColor(R.color.text_auth)
                }
            }
            CB_STROKE_LINE -> {
                GradientDrawable().run {
                    cornerRadius = radius
                    setStroke(stroke, context.getColor(R.color.line))
                    setColor(context.getColor(R.color.white))
                    this
                }.also {
                    defaultTextColor = context.getColor(R.color.text_color)
                }
            }
            CB_RED -> {
                GradientDrawable().run {
                    setColor(context.getColor(R.color.button_red))
                    cornerRadius = radius
                    this
                }.also {
                    defaultTextColor = context.getColor(R.color.white)
                }
            }
            // 未知样式保持当前背景和文字颜色
            else -> normalDrawable
        }
        setTextColor(if (defaultEnable) defaultTextColor else context.getColor(R.color.text_color))
        ViewCompat.setBackground(this, if (defaultEnable) normalDrawable else enableFalseDrawable)
    }

    private var mOnClickListener: OnClickListener? = null
    /**
     * The view's own listener slot only ever receives this button; any other listener, including
     * null, replaces mOnClickListener and is called from onClick.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        if (this == l) super.setOnClickListener(this)
        else mOnClickListener = l

    }

    private var mVariableViewUtils: VariableViewUtils? = null
    /**
     * With a validator set, clicks reach the outside listener only when clickValidator returns
     * true.
     */
    fun setVariableButtonUtils(variableViewUtils: VariableViewUtils) {
        mVariableViewUtils = variableViewUtils
    }

    /**
     * Drops the click when no outside listener is stored or the button is disabled. For example,
     * after enable(false) a tap does nothing, and with a validator whose check fails a tap also
     * does nothing.
     */
    override fun onClick(v: View?) {
        if (mOnClickListener != null && defaultEnable) {
            if (mVariableViewUtils == null)
                mOnClickListener?.onClick(v)
            else if (mVariableViewUtils?.clickValidator() == true)
                mOnClickListener?.onClick(v)
        }
    }

    /**
     * The look changes only on a real transition, so repeated calls with the same value do not
     * reset the background. The flag is stored every time and the argument is returned unchanged.
     */
    override fun enable(enable: Boolean): Boolean {
        if (enable && !defaultEnable) {
            ViewCompat.setBackground(this, normalDrawable)
            setTextColor(defaultTextColor)
        }
        if (!enable && defaultEnable) {
            ViewCompat.setBackground(this, enableFalseDrawable)
            setTextColor(context.getColor(R.color.text_color))
        }
        defaultEnable = enable
        return enable
    }
}
