// Stand-in for EasyFloat (com.lzf.easyfloat), written for this project: a draggable view floated
// over the current activity's content.
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import kotlin.math.abs

class EasyFloat private constructor() {

    /**
     * Collects the float's settings; show() inflates the layout and adds it over the activity.
     */
    class Builder internal constructor(private val activity: Activity) {
        private var layoutId = 0
        private var invokeView: ((View) -> Unit)? = null
        private var sidePattern = SidePattern.DEFAULT
        private var tag: String? = null
        private var dragEnable = true
        private var gravity = Gravity.START or Gravity.TOP
        private var offsetX = 0
        private var offsetY = 0
        private var widthMatch = false
        private var heightMatch = false
        private var animator: DefaultAnimator? = DefaultAnimator()

        /**
         * The float's layout; invokeView gets the inflated view to set up its listeners.
         */
        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null): Builder = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        /**
         * CURRENT_ACTIVITY is the one pattern: the float lives in the activity's content.
         */
        fun setShowPattern(showPattern: ShowPattern): Builder = this

        fun setSidePattern(sidePattern: SidePattern): Builder = apply { this.sidePattern = sidePattern }

        /**
         * A float whose tag is already over the activity is not shown twice.
         */
        fun setTag(tag: String?): Builder = apply { this.tag = tag }

        fun setDragEnable(dragEnable: Boolean): Builder = apply { this.dragEnable = dragEnable }

        /**
         * Kept for the builder's shape: the float lives in the activity's own view tree, where an
         * EditText takes focus and the keyboard without help.
         */
        fun hasEditText(hasEditText: Boolean): Builder = this

        /**
         * Placed by gravity in the activity's content, then moved by the offsets (px).
         */
        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0): Builder = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        /**
         * Kept for the builder's shape: the float is laid out by its gravity, so when its size
         * changes the edge that gravity names stays put already.
         */
        fun setLayoutChangedGravity(layoutChangedGravity: Int): Builder = this

        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false): Builder = apply {
            this.widthMatch = widthMatch
            this.heightMatch = heightMatch
        }

        /**
         * The entry animation; null shows the float without one.
         */
        fun setAnimator(animator: DefaultAnimator?): Builder = apply { this.animator = animator }

        fun show() {
            check(layoutId != 0) { "EasyFloat needs setLayout before show" }
            val content = checkNotNull(activity.findViewById<ViewGroup>(android.R.id.content)) {
                "EasyFloat needs the activity's content view"
            }
            if (tag != null && content.findViewWithTag<View>(tag) != null) return
            val frame = FloatFrame(activity, dragEnable, sidePattern)
            frame.tag = tag
            val view = LayoutInflater.from(activity).inflate(layoutId, frame, false)
            frame.addView(view)
            invokeView?.invoke(view)
            val match = ViewGroup.LayoutParams.MATCH_PARENT
            val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
            content.addView(
                frame,
                FrameLayout.LayoutParams(if (widthMatch) match else wrap, if (heightMatch) match else wrap, gravity)
            )
            frame.translationX = offsetX.toFloat()
            frame.translationY = offsetY.toFloat()
            animator?.let { anim -> frame.doOnLayout { anim.enterAnim(frame, content).start() } }
        }
    }

    /**
     * Lets taps through to the float's views; once a touch moves past the touch slop, the
     * frame takes it over and follows the finger.
     */
    @SuppressLint("ViewConstructor")
    private class FloatFrame(
        context: Context,
        private val dragEnable: Boolean,
        private val sidePattern: SidePattern
    ) : FrameLayout(context) {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var lastX = 0f
        private var lastY = 0f
        private var dragging = false

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            if (!dragEnable) return false
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> startTouch(ev)
                MotionEvent.ACTION_MOVE -> if (!dragging && pastSlop(ev)) dragging = true
            }
            return dragging
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(ev: MotionEvent): Boolean {
            if (!dragEnable) return super.onTouchEvent(ev)
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> startTouch(ev)
                MotionEvent.ACTION_MOVE -> {
                    if (!dragging && pastSlop(ev)) dragging = true
                    if (dragging) moveBy(ev.rawX - lastX, ev.rawY - lastY)
                    lastX = ev.rawX
                    lastY = ev.rawY
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (dragging && sidePattern == SidePattern.RESULT_HORIZONTAL) settleToSide()
                    dragging = false
                }
            }
            return true
        }

        private fun startTouch(ev: MotionEvent) {
            downX = ev.rawX
            downY = ev.rawY
            lastX = ev.rawX
            lastY = ev.rawY
            dragging = false
        }

        private fun pastSlop(ev: MotionEvent) =
            abs(ev.rawX - downX) > touchSlop || abs(ev.rawY - downY) > touchSlop

        /**
         * Moves the frame, keeping it inside its parent.
         */
        private fun moveBy(dx: Float, dy: Float) {
            val parent = parent as? View ?: return
            translationX = (translationX + dx).within(-left.toFloat(), (parent.width - width - left).toFloat())
            translationY = (translationY + dy).within(-top.toFloat(), (parent.height - height - top).toFloat())
        }

        /**
         * A float larger than its parent is not held in.
         */
        private fun Float.within(min: Float, max: Float) = if (max < min) this else coerceIn(min, max)

        private fun settleToSide() {
            val parent = parent as? View ?: return
            val center = left + translationX + width / 2f
            val target = if (center < parent.width / 2f) -left else parent.width - width - left
            animate().translationX(target.toFloat()).setDuration(200).start()
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }
}
