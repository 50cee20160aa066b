/*
 * Callback that takes an enable flag and returns a boolean.
 */
package com.obverex.qsh.ui.listener

interface OnValidationResultListener {
    fun enable(enable:Boolean):Boolean
}
