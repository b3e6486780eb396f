/*
 * Ties carousel scrolling to the auto-advance timer. A drag turns auto-scroll off and drops
 * pending callbacks. Coming to rest saves the first fully visible position into the shared config,
 * then asks the view to schedule again.
 */
package com.elsavo.app.v2.widgets.hpoffers

import androidx.recyclerview.widget.RecyclerView

class HpOffersScrollListener(
    val view: HpOffersWidgetView,
    val config: HpOffersWidgetConfig
) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                view.autoScrollEnabled = false
                view.handler.removeCallbacksAndMessages(null)
            }

            RecyclerView.SCROLL_STATE_IDLE -> {
                val pos = view.layoutManager.findFirstCompletelyVisibleItemPosition()
                // NO_POSITION means no item is fully visible, and in that case the last saved
                // index is kept.
                if (pos != RecyclerView.NO_POSITION) {
                    config.activeOfferIndex = pos
                }
                // After a drag this returns at once, because autoScrollEnabled is now false.
                view.scheduleAutoScroll(config)
            }
        }
    }
}
