// Stand-in for EasyFloat's DefaultAnimator (com.lzf.easyfloat.anim), written for this project: the
// float's entry animation.
package com.lzf.easyfloat.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup

open class DefaultAnimator {

    /**
     * Slides the laid-out float in from the side edge it sits closer to, ending where it is.
     */
    open fun enterAnim(view: View, parent: ViewGroup): Animator {
        val end = view.translationX
        val center = view.left + end + view.width / 2f
        // Just past the right edge (its left at parent.width) or the left one (its right at 0).
        val start = if (center >= parent.width / 2f) {
            (parent.width - view.left).toFloat()
        } else {
            -view.right.toFloat()
        }
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, start, end).setDuration(300)
    }
}
