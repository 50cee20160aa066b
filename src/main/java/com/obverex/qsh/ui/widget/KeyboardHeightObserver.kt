package com.obverex.qsh.ui.widget

/**
 * KeyboardHeightProvider writes mVirtualBottomHeight when the visible frame extends below the
 * screen height.
 */
abstract class KeyboardHeightObserver {
    /** 底部虚拟导航栏高度 */
    var mVirtualBottomHeight = 0

    /**
     * Called when the keyboard height has changed, 0 means keyboard is closed,
     * >= 1 means keyboard is opened.
     *
     * @param height        The height of the keyboard in pixels
     */
    abstract fun onKeyboardHeightChanged(height: Int, orientation: Int)
}
