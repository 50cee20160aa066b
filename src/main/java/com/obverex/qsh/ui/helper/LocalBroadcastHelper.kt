/*
 * Sends and registers in-process broadcasts through LocalBroadcastManager, identified only by an
 * action string and carrying no extras. Registration is handed to BroadcastReceiverHelper, which
 * receives the context as lifecycle owner only when it is one, and null otherwise.
 */
package com.obverex.qsh.ui.helper

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * 发送本地广播，接收者在主线程稍后收到
 */
fun Context.localSendBroadcast(action: String) {
    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(action))
}

/**
 * 同步发送本地广播，接收者在当前线程立即收到
 */
fun Context.localSendBroadcastSync(action: String) {
    LocalBroadcastManager.getInstance(this).sendBroadcastSync(Intent(action))
}

/**
 * 注册本地广播；调用者是LifecycleOwner时随其销毁自动注销
 */
fun Context.localRegisterReceiver(action: String, receiver: (Intent) -> Unit): BroadcastReceiverHelper =
    BroadcastReceiverHelper(this, this as? LifecycleOwner, arrayOf(action), receiver)
