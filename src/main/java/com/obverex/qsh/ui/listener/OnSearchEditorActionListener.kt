/*
 * Handles the keyboard search action on a TextView by hiding the soft input, passing the current
 * text to the optional callback and consuming the event. Any other action returns false, so
 * default handling continues.
 */
package com.obverex.qsh.ui.listener

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.obverex.qsh.ui.utils.Utils

class OnSearchEditorActionListener (private val onSuccess:((String)->Unit)?=null): TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId== EditorInfo.IME_ACTION_SEARCH){
            Utils.hideSoftInput(textView)
            onSuccess?.invoke(textView.text.toString())
            return true
        }
        return false
    }
}
