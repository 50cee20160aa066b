package com.obverex.qsh.api.core

/**
 * A non-OK server result (or a failed step of a request): its message is shown to the user.
 */
class FirmException(val msg: String? = null, val code: Int = -1, val data: Any? = null) : RuntimeException(msg)
