package com.obverex.qsh.api.core

import com.obverex.qsh.ui.utils.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * A scope whose failing children neither cancel each other nor crash the app: errors are logged.
 */
class SafeCoroutineScope(context: CoroutineContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + context + CoroutineExceptionHandler { _, throwable -> Logger.e(throwable) }
}
