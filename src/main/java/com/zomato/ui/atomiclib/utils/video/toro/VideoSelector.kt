package com.zomato.ui.atomiclib.utils.video.toro

import android.view.View
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/**
 * Picks, from the playables a Container offers, the ones that should play now.
 */
interface VideoSelector {

    fun select(container: Container, items: ArrayList<ToroPlayable>): Collection<ToroPlayable>

    /**
     * Fraction (0f..1f) of the view's area visible inside the container.
     */
    fun calculateVisibleFraction(container: Container, view: View?): Float =
        ToroUtils.visibleAreaOffset(container, view)
}
