/*
 * When run, builds a SpeedControlledSmoothScroller with sheet.scrollSpeed and the RecyclerView's
 * context, targets the stored position and starts it. Nothing scrolls if no layout manager is set.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.utils.SpeedControlledSmoothScroller

class ScrollToPositionRunnable2(private val sheet: GenericFormBottomSheet, private val position: Int) : Runnable {
    override fun run() { SpeedControlledSmoothScroller(sheet.scrollSpeed, null, sheet.recyclerView.context)
            .apply { setTargetPosition(position)
                sheet.recyclerView.layoutManager?.startSmoothScroll(this) } }
}
