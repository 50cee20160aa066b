/*
 * Holds a fragment with an optional tab string as one value.
 */
package com.obverex.qsh.ui.helper

import androidx.fragment.app.Fragment

data class FixedFragmentData(val tab:String?,val fragment:Fragment)
