/*
 * Contract for objects that expose a host's context and lifecycle, set up by calling
 * initLifecycleOwnerActivity on a LifecycleOwner host.
 */
package com.obverex.qsh.ui.helper

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.obverex.qsh.ui.base.BaseActivity

interface ILifecycleOwnerActivity {
    val mLoaContext: Context
    val mLoaLifecycleOwner: LifecycleOwner
    val mLoaLifecycle: Lifecycle?
    val mBaseActivity: BaseActivity<*>?


    fun <Host : LifecycleOwner> Host.initLifecycleOwnerActivity()
}
