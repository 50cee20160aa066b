package com.obverex.qsh.ui.ext

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * The permissions asked for and what to do on the answer, set in [permissionRequest].
 */
class PermissionRequest {
    internal val permissions = mutableListOf<String>()
    internal var granted: (() -> Unit)? = null
    internal var denied: (() -> Unit)? = null

    fun permission(vararg permission: String) {
        permissions.addAll(permission)
    }

    fun onGranted(block: () -> Unit) {
        granted = block
    }

    fun onDenied(block: () -> Unit) {
        denied = block
    }
}

private val requestCount = AtomicInteger()

/**
 * Runs onGranted at once when every permission is held; otherwise asks for the missing ones
 * through the host FragmentActivity and runs onGranted if all are granted, onDenied if not (also
 * when no FragmentActivity hosts this context).
 */
fun Context.permissionRequest(block: PermissionRequest.() -> Unit) {
    val request = PermissionRequest().apply(block)
    val missing = request.permissions.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        request.granted?.invoke()
        return
    }
    val activity = findFragmentActivity()
    if (activity == null) {
        request.denied?.invoke()
        return
    }
    // Registered by key rather than by lifecycle, so asking works after the activity started.
    var launcher: ActivityResultLauncher<Array<String>>? = null
    launcher = activity.activityResultRegistry.register(
        "permissionRequest#${requestCount.incrementAndGet()}",
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        launcher?.unregister()
        if (missing.all { result[it] == true }) request.granted?.invoke()
        else request.denied?.invoke()
    }
    launcher.launch(missing.toTypedArray())
}

fun Fragment.permissionRequest(block: PermissionRequest.() -> Unit) =
    requireContext().permissionRequest(block)

private fun Context.findFragmentActivity(): FragmentActivity? {
    var context: Context? = this
    while (context != null) {
        if (context is FragmentActivity) return context
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}
