/*
 * Wraps a nullable list of T items, defaulting to null when absent.
 */
package com.obverex.qsh.bean

data class PageInfo<T>
constructor(val list: List<T>? = null
)
