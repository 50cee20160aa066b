/*
 * Maps process type strings to a checked and an unchecked mipmap drawable. Callers pass the raw
 * string and a checked flag to readResId, which finds the matching entry and returns one of its
 * two images.
 */
package com.obverex.qsh.bean

import com.obverex.qsh.R

enum class ProcessType(
    private val typeName: String,
    private val checkResId: Int,
    private val unCheckResId: Int
) {
    INTENTION("intention", R.mipmap.lcyellow2, R.mipmap.lcgrey02),
    SUBMIT("submit", R.mipmap.lcyellow1, R.mipmap.lcgrey01),
    HANDLE("handle", R.mipmap.lcyellow3, R.mipmap.lcgrey03),
    FINISH("finish", R.mipmap.lcyellow4, R.mipmap.lcgrey04),
    CANCEL("cancel", R.mipmap.lcyellow4, R.mipmap.lcgrey04);

    companion object {
        /**
         * Cached once, since values() builds a new array on every call.
         */
        private val values = values()

        /***返回的进度资源
         * [check]被选中需要返回的图片，true选中的  false 没选中的
         */
        @JvmStatic
        fun readResId(processType: String, check: Boolean): Int {

            // An unknown string such as "foo" falls back to FINISH, so a valid resource is still
            // returned.
            val type = values.firstOrNull { it.typeName == processType } ?: FINISH
            return if (check) {
                type.checkResId
            } else {
                type.unCheckResId
            }
        }
    }

}
