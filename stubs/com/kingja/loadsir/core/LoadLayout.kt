// Stand-in for LoadSir's LoadLayout (com.kingja.loadsir), written for this project: the frame that
// holds the wrapped view and puts a state view over it.
package com.kingja.loadsir.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback

/**
 * Holds the wrapped view (the success state) and, for any other state, that state's view on top
 * while the wrapped view is invisible. State views are made on first use and kept.
 */
@SuppressLint("ViewConstructor")
class LoadLayout internal constructor(
    context: Context,
    private val onReloadListener: Callback.OnReloadListener?
) : FrameLayout(context) {

    private val callbacks = LinkedHashMap<Class<out Callback>, Callback>()
    private val stateViews = HashMap<Class<out Callback>, View>()
    private var successView: View? = null

    /**
     * The state now shown, or null before the first one.
     */
    var currentCallback: Class<out Callback>? = null
        private set

    internal fun addCallback(callback: Callback) {
        callbacks[callback.javaClass] = callback
    }

    internal fun setupSuccessLayout(view: View) {
        successView = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Shows the state of the given class; calls from other threads are posted to the main one.
     */
    fun showCallback(callback: Class<out Callback>) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post { showCallback(callback) }
            return
        }
        require(callback == SuccessCallback::class.java || callbacks.containsKey(callback)) {
            "${callback.name} is not registered with LoadSir"
        }
        if (callback == currentCallback) return
        currentCallback?.let { stateViews[it] }?.let { removeView(it) }
        currentCallback = callback
        if (callback == SuccessCallback::class.java) {
            successView?.visibility = View.VISIBLE
            return
        }
        successView?.visibility = View.INVISIBLE
        val state = callbacks.getValue(callback)
        val view = stateViews.getOrPut(callback) {
            state.createView(context, this).also { v ->
                v.setOnClickListener {
                    if (!state.onReloadEvent(context, v)) onReloadListener?.onReload(v)
                }
            }
        }
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
