/*
 * Measures the soft keyboard height with an invisible popup window and reports it to a
 * KeyboardHeightObserver, following the activity lifecycle. The popup is zero pixels wide, matches
 * the parent height and uses adjust-resize, so the keyboard shrinks its visible frame. A global
 * layout listener compares the bottom of that frame with the display height. The window is shown
 * once the content view has a window token. Measurements count only between onResume and onPause,
 * and onDestroy drops the observer and dismisses the popup.
 */
package com.obverex.qsh.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.obverex.qsh.R
import com.obverex.qsh.ui.ext.DefaultLifecycleObserver

/**
 * Keyboard Height Provider:
 * uses a full-height pop-up window over the Activity to calculate the height of the keyboard.
 * The pop-up window is dismissed when the Activity is destroyed.
 */
class KeyboardHeightProvider(
    private val activity: FragmentActivity,
    private var observer: KeyboardHeightObserver? = null
) :
    PopupWindow(activity), DefaultLifecycleObserver {
    private lateinit var popupView: View
    private lateinit var parentView: View
    private var keyboardPortraitHeight = 0
    private var keyboardLandscapeHeight = 0
    /**
     * Gate for handleOnGlobalLayout; layout passes while the activity is paused are ignored.
     */
    private var onResume = false

    init {
        popupView = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater).inflate(R.layout.keyboard_popup_window, null, false)
        contentView = popupView
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        parentView = activity.findViewById<View>(android.R.id.content)
        width = 0
        height = LayoutParams.MATCH_PARENT
        popupView.viewTreeObserver.addOnGlobalLayoutListener(this::handleOnGlobalLayout)
        activity.lifecycle.addObserver(this)
        // Posted so the content view is attached and has a window token by the time start runs;
        // start does not show the popup without one.
        parentView.post(this::start)
    }

    /**
     * Shows the popup if it is not already showing, then reports height 0. This happens on every
     * resume and every pause as well.
     */
    private fun start() {
        if (!isShowing && parentView.windowToken != null) {
            setBackgroundDrawable(ColorDrawable(0))
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
        }
        // report a keyboard height of 0
        notifyKeyboardHeightChanged(0, Configuration.ORIENTATION_PORTRAIT)
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume = true
        start()
    }

    override fun onPause(owner: LifecycleOwner) {
        onResume = false
        start()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        observer = null
        dismiss()
    }

    /**
     * monitor the layout changes to calculate the height of the keyboard
     */
    private fun handleOnGlobalLayout() {
        if (!onResume) {
            return
        }
        val screenSize = Point()
        activity.windowManager.defaultDisplay.getSize(screenSize)
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)
        val orientation = getScreenOrientation()
        // Example: a display height of 2000 and a visible bottom of 1200 give 800, which is stored
        // as the portrait height when in portrait.
        val keyboardHeight = screenSize.y - rect.bottom // keyboard height
        // A visible frame that reaches below the display height is treated as a virtual bottom
        // bar. For example, a bottom of 2100 on a 2000 display gives mVirtualBottomHeight 100, and
        // the else branch below still passes -100 to the observer.
        if (keyboardHeight < 0)
            observer?.run { this.mVirtualBottomHeight = -keyboardHeight }
        when (keyboardHeight) {
            0 -> notifyKeyboardHeightChanged(keyboardHeight, orientation)
            else -> if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                keyboardPortraitHeight = keyboardHeight
                notifyKeyboardHeightChanged(keyboardPortraitHeight, orientation)
            } else {
                keyboardLandscapeHeight = keyboardHeight
                notifyKeyboardHeightChanged(keyboardLandscapeHeight, orientation)
            }
        }
    }

    private fun getScreenOrientation(): Int {
        return activity.resources.configuration.orientation
    }

    private fun notifyKeyboardHeightChanged(height: Int, orientation: Int) {
        observer?.onKeyboardHeightChanged(height, orientation)
    }
}
