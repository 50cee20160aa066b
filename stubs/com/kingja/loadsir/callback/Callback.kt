// Stand-in for LoadSir's Callback (com.kingja.loadsir), written for this project: one page state
// (loading, empty, error...) that LoadLayout shows in place of the wrapped view.
package com.kingja.loadsir.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A state page. Subclasses give either a layout (onCreateView) or a view built in code
 * (onBuildView). One instance serves every LoadLayout; each LoadLayout keeps its own view.
 */
abstract class Callback {

    /**
     * Layout resource of this state's view; 0 (the default) leaves the view to onBuildView.
     */
    protected open fun onCreateView(): Int = 0

    /**
     * Builds this state's view in code; used when onCreateView gives no layout.
     */
    protected open fun onBuildView(context: Context): View? = null

    /**
     * Runs when this state's view is tapped; returning true keeps the tap from running the
     * reload (a loading page does this).
     */
    open fun onReloadEvent(context: Context, view: View): Boolean = false

    /**
     * Makes a new view of this state for one LoadLayout.
     */
    internal fun createView(context: Context, parent: ViewGroup): View {
        val layout = onCreateView()
        if (layout != 0) {
            return LayoutInflater.from(context).inflate(layout, parent, false)
        }
        return onBuildView(context)
            ?: throw IllegalStateException("${javaClass.name} gives neither a layout nor a view")
    }

    /**
     * Called with the tapped state view when the user asks to load again.
     */
    fun interface OnReloadListener {
        fun onReload(v: View)
    }
}
