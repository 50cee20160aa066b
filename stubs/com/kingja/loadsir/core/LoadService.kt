// Stand-in for LoadSir's LoadService (com.kingja.loadsir), written for this project: wraps one
// view in a LoadLayout and switches it between the loaded view and the state views.
package com.kingja.loadsir.core

import android.view.View
import android.view.ViewGroup
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback

/**
 * Made by LoadSir.register. The target takes its place in its parent (same index and layout
 * params) inside loadLayout; a target without a parent (a fragment's root) is wrapped too, and
 * the caller hands loadLayout on as the view to show.
 *
 * T is kept only so callers' `LoadService<*>` fits; no data is converted here.
 */
class LoadService<T> internal constructor(
    target: View,
    onReloadListener: Callback.OnReloadListener?,
    callbacks: List<Callback>,
    defaultCallback: Class<out Callback>?
) {

    val loadLayout: LoadLayout = LoadLayout(target.context, onReloadListener)

    init {
        callbacks.forEach { loadLayout.addCallback(it) }
        val parent = target.parent as? ViewGroup
        val params = target.layoutParams
        if (parent != null) {
            val index = parent.indexOfChild(target)
            parent.removeViewAt(index)
            parent.addView(loadLayout, index, params)
        } else if (params != null) {
            loadLayout.layoutParams = params
        }
        loadLayout.setupSuccessLayout(target)
        loadLayout.showCallback(defaultCallback ?: SuccessCallback::class.java)
    }

    /**
     * The state now shown (SuccessCallback when the target shows).
     */
    val currentCallback: Class<out Callback>?
        get() = loadLayout.currentCallback

    fun showSuccess() {
        loadLayout.showCallback(SuccessCallback::class.java)
    }

    fun showCallback(callback: Class<out Callback>) {
        loadLayout.showCallback(callback)
    }
}
