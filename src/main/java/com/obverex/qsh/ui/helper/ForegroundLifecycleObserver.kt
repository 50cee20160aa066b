/*
 * Wraps a callback for foreground state changes; on its owner's destroy it clears the callback and
 * removes itself from ProcessLifecycleObserver.foregroundChange.
 */
package com.obverex.qsh.ui.helper

import androidx.lifecycle.LifecycleOwner

import com.obverex.qsh.ui.ext.DefaultLifecycleObserver

/**
 * 前台生命周期观察者
 */
class ForegroundLifecycleObserver(private var onForegroundChange: ((Boolean) -> Unit)? = null) : DefaultLifecycleObserver {

    /**
     * Returns null once the callback has been cleared.
     */
    fun onForegroundChange(isForeground: Boolean): Unit? {
        return this.onForegroundChange?.invoke(isForeground)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onForegroundChange = null
        ProcessLifecycleObserver.foregroundChange.remove(this)
    }
}
