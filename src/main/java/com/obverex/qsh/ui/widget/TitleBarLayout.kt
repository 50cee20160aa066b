/*
 * A shared title bar. init inflates the binding, then reads styled attributes, then lets tbl_style
 * override the back icon, the title color and the background. Most property setters write straight
 * into the bound views, so they depend on vb having been inflated. The back icon, right image and
 * right text all report clicks to onClick. onClick calls the matching optional listener, or else
 * goes back or opens the main route.
 */
package com.obverex.qsh.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.obverex.qsh.api.core.service.IRouterService
import com.obverex.qsh.api.core.service.RouterServiceBootstrap
import com.obverex.qsh.ui.R
import com.obverex.qsh.ui.databinding.TitleBarLayoutBinding
import com.obverex.qsh.ui.ext.visible

/**
 * 公共TitleBar
 */
class TitleBarLayout : FrameLayout, View.OnClickListener {


    /**
     * Assigned as the first step of init; any setter that reaches vb before that throws.
     */
    private lateinit var vb: TitleBarLayoutBinding
    /**
     * style默认标题
     */
    private var mTblStyle: Int = TBL_MAIN

    /**
     * Initializers such as this one set the backing field without running the setter, so these
     * defaults are never pushed to the views; only the assignments in init go through the setters.
     */
    var bgColor: Drawable = ColorDrawable(context.getColor(R.color.colorPrimaryDark))
        set(value) {
            //set background
            ViewCompat.setBackground(this, value);
        }

    var titleTextColor: Int  = context.getColor(R.color.white)
        set(value) {
            vb.tvTitle.setTextColor(value)
        }

    var leftImage: Int = R.mipmap.new_nav_back
        set(value) {
            //set leftImage
            vb.ivBack.setImageResource(value)
        }

    var isShowLeft: Boolean = true
        set(value) {
            field = value
            vb.ivBack.visibility = if (field) View.VISIBLE else View.GONE
        }

    var titleStr: String = ""
        set(value) {
            field = value
            vb.tvTitle.text = value
        }

    var isTitleBold: Boolean = false
        set(value) {
            // Only true has an effect: it makes the title bold, while false leaves the current
            // typeface unchanged.
            value.takeIf { it }?.also {
                vb.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
            }
        }

    var rightImage: Int? = null
        set(value) {
            field = value
           // Zero or negative values leave the image view untouched, including the -1 that init
           // passes when right_image is unset.
           field?.takeIf { it > 0 }?.also {
               //set rightImage
               vb.ivRightImage.setImageResource(it)
               vb.ivRightImage.visible()
           }
        }

    var rightTextColor: Int = context.getColor(R.color.text_color)
        set(value) {
            vb.tvRightText.setTextColor(value)
        }

    var rightStr: String = ""
        set(value) {
            // An empty string leaves the right text view as it is, so this setter cannot clear or
            // hide a label already shown.
            value.takeIf { it.isNotEmpty() }?.also {
                //set rightStr
                vb.tvRightText.text = it
                vb.tvRightText.visible()
            }
        }

    //点击左侧按钮逻辑
    var onLeftClickListener: ((View) -> Unit)? = null
    //点击右侧按钮逻辑
    var onRightImageClickListener: ((View) -> Unit)? = null
    //点击右侧文字逻辑
    var onRightTextClickListener: ((View) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Inflation must come first because the attribute assignments below go through setters
        // that write into vb.
        vb = TitleBarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // 获取自定义属性
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.TitleBarLayout)
            mTblStyle = typedArray.getInt(R.styleable.TitleBarLayout_tbl_style, mTblStyle)
            rightImage = typedArray.getResourceId(R.styleable.TitleBarLayout_right_image, -1)
            rightStr = typedArray.getString(R.styleable.TitleBarLayout_right_str)?:""
            rightTextColor =
                    typedArray.getColor(R.styleable.TitleBarLayout_right_str_color, context.getColor(R.color.text_color))
            titleStr = typedArray.getString(R.styleable.TitleBarLayout_title_str)?:""
            isTitleBold = typedArray.getBoolean(R.styleable.TitleBarLayout_is_title_bold, false)
            isShowLeft = typedArray.getBoolean(R.styleable.TitleBarLayout_is_show_left, true)
            typedArray.recycle()
        }

        // The two known styles override the attribute results for icon, title color and
        // background; any other tbl_style value keeps the inflated layout's own look.
        if (mTblStyle == TBL_MAIN) {
            leftImage =R.mipmap.icon_blak_back
            titleTextColor = context.getColor(R.color.black)
            bgColor = context.getDrawable(R.drawable.bg_header)!!
        }else if (mTblStyle == TBL_LOGIN) {
            leftImage = R.mipmap.icon_blak_back
            titleTextColor = context.getColor(R.color.black)
            bgColor = ColorDrawable(context.getColor(android.R.color.transparent))
        }

        // One listener serves all three views; onClick tells them apart by reference identity.
        vb.ivBack.setOnClickListener(this)
        vb.ivRightImage.setOnClickListener(this)
        vb.tvRightText.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        if (v === vb.ivBack) {
            onLeftClickListener?.let {
                it(v)
            }?:run {
                (context as? Activity)?.onBackPressed()
            }

        } else if (v === vb.ivRightImage) {
            // With no listener set, the code looks up IRouterService in
            // RouterServiceBootstrap.SERVICE_MAP and calls routerMain; the cast throws if nothing
            // is registered under that key.
            onRightImageClickListener?.let {
                it(v)
            }?:run {
                (RouterServiceBootstrap.SERVICE_MAP[IRouterService::class.java] as IRouterService).routerMain(context)
            }
        }else if (v === vb.tvRightText) {
            // The right text has no fallback, so without a listener a click does nothing.
            onRightTextClickListener?.let {
                it(v)
            }

        }
    }
    /**
     * These getters expose the bound views for changes that the properties above do not cover.
     */
    fun getTitleTextView() : TextView {
        return vb.tvTitle
    }
    fun getRightTextView() : TextView {
        return vb.tvRightText
    }
    fun getRightImageView() : ImageView {
        return vb.ivRightImage
    }

    fun setBgColor(color: Int) {}

    companion object {
        /**
         * 默认样式
         */
        const val TBL_MAIN = 1
        /**
         * 登录样式
         */
        const val TBL_LOGIN = 2
    }


}
