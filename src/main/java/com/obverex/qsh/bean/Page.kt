/*
 * Holds an Int total with a nullable list of T records, defaulting to 0 and null.
 */
package com.obverex.qsh.bean

data class Page<T>
constructor(val total: Int = 0,
                 val records :List<T>? = null
)
