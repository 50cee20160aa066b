// Stand-in for LoadSir's LoadSir (com.kingja.loadsir), written for this project: keeps the state
// callbacks and wraps views in LoadServices.
package com.kingja.loadsir.core

import android.view.View
import com.kingja.loadsir.callback.Callback

/**
 * Set up once with beginBuilder()...commit(); register then wraps a view with those states.
 */
class LoadSir private constructor(
    private val callbacks: List<Callback>,
    private val defaultCallback: Class<out Callback>?
) {

    /**
     * Wraps target (see LoadService); a tap on a state view runs onReloadListener unless the
     * state's onReloadEvent takes it. The default callback, if any, is shown at once.
     */
    @JvmOverloads
    fun register(target: View, onReloadListener: Callback.OnReloadListener? = null): LoadService<Any> =
        LoadService(target, onReloadListener, callbacks, defaultCallback)

    class Builder internal constructor() {
        private val callbacks = ArrayList<Callback>()
        private var defaultCallback: Class<out Callback>? = null

        fun addCallback(callback: Callback): Builder = apply { callbacks.add(callback) }

        fun setDefaultCallback(callback: Class<out Callback>): Builder = apply { defaultCallback = callback }

        /**
         * Makes this set-up the one getDefault() returns.
         */
        fun commit() {
            default = build()
        }

        fun build(): LoadSir = LoadSir(callbacks.toList(), defaultCallback)
    }

    companion object {
        @Volatile
        private var default: LoadSir? = null

        @JvmStatic
        fun getDefault(): LoadSir = default ?: LoadSir(emptyList(), null).also { default = it }

        @JvmStatic
        fun beginBuilder(): Builder = Builder()
    }
}
