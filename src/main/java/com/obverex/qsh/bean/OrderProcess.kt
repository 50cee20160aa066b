/*
 * Wraps a list of CaseProcess entries, defaulting to an empty list.
 */
package com.obverex.qsh.bean

data class OrderProcess(val processList: List<CaseProcess> = ArrayList())
