package com.obverex.qsh.ui.ext

/**
 * Lifecycle observer whose callbacks all default to doing nothing, so implementers override only
 * the ones they need.
 */
interface DefaultLifecycleObserver : androidx.lifecycle.DefaultLifecycleObserver
