package com.application.zomato.tabbed.fragment

import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Scroll behaviour that slides its view out of the way and back: the scroll handling reads the
 * accumulated offset and the view height, and the hide/show animators (HiddenStateListener,
 * ShownStateListener, OffsetUpdateListener) move the view from [baseOffset] and record the state.
 */
class CustomBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<View>(context, attrs) {

    enum class VisibilityState { SHOWN, HIDDEN, ANIMATING }

    /** Starts shown; ANIMATING while a hide or show animation runs. */
    var visibilityState: VisibilityState = VisibilityState.SHOWN

    /** The view's offset when fully shown; the animations move it away from this value. */
    var baseOffset: Int = 0

    /** Scroll distance accumulated since the last hide or show. */
    var scrollOffset: Int = 0

    /** Height of the view, the distance a hide or show animation covers. */
    var viewHeight: Int = 0

    var animationDuration: Long = 0L

    var interpolator: TimeInterpolator? = null

    /** The scrolling view; no animation starts without one. */
    var targetView: View? = null
}
