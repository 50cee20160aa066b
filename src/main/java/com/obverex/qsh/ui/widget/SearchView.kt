/*
 * Wraps an inflated white search bar in a FrameLayout and exposes its hint, its text and its input
 * field. In init, styled XML attributes choose the style and whether the right search text and the
 * left back arrow are shown. Only SV_WHITE inflates a layout, so for any other style the binding
 * stays null and the hint, text and clearListener members do nothing. Setting clearListener wires
 * one callback to four triggers: the keyboard action, the field's clear callback, the text
 * becoming empty and a click on the search text.
 */
package com.obverex.qsh.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.obverex.qsh.ui.R
import com.obverex.qsh.ui.databinding.ViewWhiteSearchBinding
import com.obverex.qsh.ui.listener.OnSearchEditorActionListener
import com.obverex.qsh.ui.listener.TextWatcher

class SearchView : FrameLayout {
    constructor(context: Context) : this(context, null)

    /**
     * Property initializers run before this body, so mSvStyle and both flags hold their defaults
     * when init reads the attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    companion object {
        const val SV_WHITE = 1
    }

    /**
     * style
     */
    private var mSvStyle: Int = SV_WHITE

    /**
     * hint
     */
    var hint: String = ""
        set(value) {
            field = value
            // If this runs before inflation, or for a style with no binding, the value is only
            // stored; init does not apply it later.
            mViewWhiteSearchBinding?.searchBar?.hint = field

        }

    private var showSearchText: Boolean = false
    private var isShowLeft: Boolean = false
    private var mViewWhiteSearchBinding: ViewWhiteSearchBinding? = null

    /**
     * 获取输入框文字
     */
    fun getText(): String {
        // Returns an empty string, never null, when there is no binding or no text.
        return mViewWhiteSearchBinding?.searchBar?.text?.toString() ?: ""
    }

    /**
     * 获取输入框
     */
    fun getInputEditText(): EditText {
        // Throws when no layout was inflated, which is the case for any style other than SV_WHITE.
        return mViewWhiteSearchBinding!!.searchBar
    }

    /**
     * 点击删除按钮的监听
     */
    var clearListener: (() -> Unit)? = null
        set(value) {
            field = value
            // The wiring happens only inside this setter, so assigning before the binding exists
            // stores the callback without attaching it to any view.
            mViewWhiteSearchBinding?.run {
                // 点击搜索
                searchBar.setOnEditorActionListener(
                        OnSearchEditorActionListener {
                            value?.invoke()
                        }
                )
                // 删除回调
                searchBar.clearListener = value
                // 内容监听
                searchBar.addTextChangedListener(
                        TextWatcher(searchBar) { _, s ->
                            if (s.isEmpty()) {
                                // Emptying the field, by any means, fires the same callback as a
                                // search.
                                value?.invoke()
                            }
                        }
                )
                // 搜索事件
                tvSearch.setOnClickListener {
                    value?.invoke()
                }
            }
        }

    /**
     * 点击左按钮回调
     */
    var onLeftClickListener: ((View) -> Unit)? = null

    /**
     * 初始化
     */
    private fun init(attrs: AttributeSet?) {
        // 获取自定义属性
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SearchView)
            // An unset attribute keeps the current field as its default, so the style is SV_WHITE
            // and both flags are false.
            mSvStyle = typedArray.getInt(R.styleable.SearchView_sv_style, mSvStyle)
            showSearchText = typedArray.getBoolean(R.styleable.SearchView_sv_show_search_text, showSearchText)
            isShowLeft = typedArray.getBoolean(R.styleable.SearchView_sv_show_left, isShowLeft)
            // recycle releases the TypedArray, so it must come after the last read.
            typedArray.recycle()
        }

        when (mSvStyle) {
            SV_WHITE -> {
                mViewWhiteSearchBinding =
                        ViewWhiteSearchBinding.inflate(LayoutInflater.from(context), this, true)
                // 右文字
                mViewWhiteSearchBinding?.tvSearch?.visibility = if (showSearchText) View.VISIBLE else View.GONE
                // 左箭头
                mViewWhiteSearchBinding?.ivBack?.visibility = if (isShowLeft) View.VISIBLE else View.GONE
                // A set onLeftClickListener replaces the host Activity's back handling, which does
                // nothing if the context is not an Activity, such as a wrapped context.
                mViewWhiteSearchBinding?.ivBack?.setOnClickListener {
                    onLeftClickListener?.invoke(it) ?: (context as? Activity)?.onBackPressed()
                }
            }
        }

    }


}
