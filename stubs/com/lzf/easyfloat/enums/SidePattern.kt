// Stand-in for EasyFloat's SidePattern (com.lzf.easyfloat.enums), written for this project: where a
// dragged float settles.
package com.lzf.easyfloat.enums

enum class SidePattern {
    /** It stays where the drag left it. */
    DEFAULT,

    /** When the drag ends it slides to the nearer of the left and right edges. */
    RESULT_HORIZONTAL
}
