/*
 * Contract for a selectable item with a display name, an optional parameter and a checked flag.
 */
package com.obverex.qsh.ui.listener

interface OnCheckBean {
    val showName:String
    val param:String?
    //是否已经选择
    var check:Boolean
}
