/*
 * Contract with one method, stopRefresh, implemented by SmartRefreshListener.
 */
package com.obverex.qsh.ui.listener

interface RefreshListener {
    fun stopRefresh()
}
