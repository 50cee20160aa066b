// Stand-in for EasyFloat's ShowPattern (com.lzf.easyfloat.enums), written for this project: where a
// float shows.
package com.lzf.easyfloat.enums

enum class ShowPattern {
    /** Inside the activity that built it, over its content. */
    CURRENT_ACTIVITY
}
