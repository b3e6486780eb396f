/*
 * Scroller whose scroll timing is pinned to the value given at construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.widget.Scroller

// Every scroll runs with the fixed scrollDuration, whatever duration is requested.
class CarouselScroller(context: Context, val scrollDuration: Int)
    : Scroller(context) {

    /**
     * Both overloads call the five-argument super method, so neither the default duration nor a
     * caller's duration reaches Scroller.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}
