/*
 * Computes one pass or fail result from a set of text views and pushes it to result listeners such
 * as buttons. A check runs whenever a view, an intercept or a listener is added, and on every text
 * change of an added view. Only the newly added listener is told the result at once, while the
 * other events notify all listeners. A CommonButton also gets this object so that its clicks can
 * check first.
 */
package com.obverex.qsh.ui.utils

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.obverex.qsh.ui.listener.OnValidationResultListener
import com.obverex.qsh.ui.listener.TextWatcher
import com.obverex.qsh.ui.widget.CommonButton

/**
 * 创建输入校验并在block中登记输入框和结果监听
 */
fun Activity.variableView(block: VariableViewUtils.() -> Unit): VariableViewUtils =
    VariableViewUtils().apply(block)

/**
 * 输入校验：登记的输入框都填写时结果为true，每次文字变化都把结果交给结果监听（如按钮的可用状态）。
 * 拦截监听可逐个决定输入框是否参与校验：true 参与（须填写），false 不参与，
 * null 不按拦截规则处理，该输入框按默认规则（须填写）校验。
 */
class VariableViewUtils {

    private val textViews = ArrayList<TextView>()

    private var interceptListener: ((View) -> Boolean?)? = null

    private val resultListeners = ArrayList<OnValidationResultListener>()

    fun addTextViews(vararg views: TextView) {
        views.forEach { addTextView(it) }
    }

    fun addTextView(view: TextView) {
        textViews.add(view)
        view.addTextChangedListener(TextWatcher(view, afterTextChanged = { _, _ -> notifyResult() }))
        notifyResult()
    }

    fun addOnValidationInterceptListener(listener: (View) -> Boolean?) {
        interceptListener = listener
        notifyResult()
    }

    /**
     * 登记后立即收到当前结果；CommonButton的点击还会先经过clickValidator
     */
    fun addOnValidationResultListener(listener: OnValidationResultListener) {
        resultListeners.add(listener)
        if (listener is CommonButton) listener.setVariableButtonUtils(this)
        listener.enable(validate())
    }

    /**
     * 点击前校验：当前所有需要填写的输入框是否都已填写
     */
    fun clickValidator(): Boolean = validate()

    private fun notifyResult() {
        val result = validate()
        resultListeners.forEach { it.enable(result) }
    }

    private fun validate(): Boolean {
        // Every view is asked (no short-circuit), because an intercept may update other views as
        // it answers, e.g. enabling a send-code button.
        val checks = textViews.map { view ->
            when (interceptListener?.invoke(view)) {
                // Only an explicit false skips a view, while true and null both require text. E.g.
                // with views "abc" and "", where the intercept returns false for the empty one,
                // the result is true. Text is not trimmed, so " " counts as filled.
                false -> true
                else -> view.text.isNotEmpty()
            }
        }
        return checks.all { it }
    }
}
