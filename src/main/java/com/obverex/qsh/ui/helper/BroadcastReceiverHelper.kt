/*
 * Registers itself with LocalBroadcastManager for the given actions and forwards each matching
 * Intent to the receiver callback. With an owner, it observes that owner's lifecycle and, on
 * destroy, unregisters, stops observing and drops the context, owner and callback.
 */
package com.obverex.qsh.ui.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.obverex.qsh.ui.ext.DefaultLifecycleObserver

/**
 * 本地广播
 */
class BroadcastReceiverHelper(private var context: Context? = null, private var mOwner: LifecycleOwner? = null, private val actions: Array<String>, private var receiver: ((Intent) -> Unit)? = null) : BroadcastReceiver(),DefaultLifecycleObserver {
    /**
     * 初始化
     */
    init {
        mOwner?.lifecycle?.addObserver(this)

        // With a null context nothing is registered, so no intents arrive.
        context?.apply {
            LocalBroadcastManager.getInstance(this).apply {
                registerReceiver(this@BroadcastReceiverHelper, IntentFilter().apply {
                    actions.forEach {
                        addAction(it)
                    }
                })
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Intents whose action is missing from actions, or is null, are ignored.
        if (actions.contains(intent.action)) {
            receiver?.invoke(intent)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mOwner?.lifecycle?.removeObserver(this)
        context?.apply { LocalBroadcastManager.getInstance(this).unregisterReceiver(this@BroadcastReceiverHelper) }
        receiver=null
        mOwner=null
        context=null
    }
}
