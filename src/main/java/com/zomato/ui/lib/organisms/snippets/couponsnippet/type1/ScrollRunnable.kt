/*
 * Runnable that scrolls a view according to a type code fixed by the chosen constructor. Type 0
 * snaps the collected-coupon scroller of a CouponSnippetType1View fully left or right. Type 1 and
 * any other value smooth-scroll a tip-option view when scrollX plus width reaches the screen
 * width, or when scrollX is zero.
 */
package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CartRiderTipOptionView
import com.zomato.ui.lib.organisms.snippets.tips.TipOptionViewHolder

class ScrollRunnable private constructor(val type: Int, val scrollX: Int, val width: Int, val view: ViewGroup) : Runnable {

    /**
     * The type must match the view's run-time class that run casts to, or the cast throws.
     */
    constructor(view: HorizontalScrollView, scrollX: Int, width: Int, type: Int) : this(type, scrollX, width, view)

    constructor(scrollX: Int, width: Int, view: CouponSnippetType1View) : this(0, scrollX, width, view)

    override fun run() {
        when(type){
            0 -> {
                view as CouponSnippetType1View
                // Scrolling failures are ignored.
                try {
                    // Integer halving: with width 400, scrollX 200 or more snaps right and 199 or
                    // less snaps left.
                    if (scrollX >= (width / 2))
                        view.collectedCouponScroll?.fullScroll(View.FOCUS_RIGHT)
                    else
                        view.collectedCouponScroll?.fullScroll(View.FOCUS_LEFT)
                } catch (e: Exception) {
                }
            }

            1 -> {
                view as CartRiderTipOptionView
                val screenWidth = view.context.resources.displayMetrics.widthPixels
                // Example: on a 1080-pixel screen, scrollX 900 with width 200 gives 1100, so the
                // view scrolls to 1100; scrollX 0 scrolls to -200.
                if (scrollX + width >= screenWidth) {
                    view.smoothScrollTo(scrollX + width, 0)
                } else if (scrollX == 0) {
                    view.smoothScrollTo(-width, 0)
                }
            }

            else -> {
                view as TipOptionViewHolder
                val screenWidth = view.getContext().getResources().getDisplayMetrics().widthPixels
                if (scrollX + width >= screenWidth) {
                    view.smoothScrollTo(scrollX + width, 0)
                } else if (scrollX == 0) {
                    view.smoothScrollTo(-width, 0)
                }
            }
        }
    }
}
