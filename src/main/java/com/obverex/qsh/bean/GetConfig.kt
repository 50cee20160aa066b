/*
 * Holds a checkable id and name option; unless passed, showName takes name and param takes id.
 */
package com.obverex.qsh.bean

import com.obverex.qsh.ui.listener.OnCheckBean

data class GetConfig(
        val id: String = "",
        val name: String = "",
        override var check: Boolean = false,
        override val showName: String = name,
        override val param: String? = id
) : OnCheckBean
