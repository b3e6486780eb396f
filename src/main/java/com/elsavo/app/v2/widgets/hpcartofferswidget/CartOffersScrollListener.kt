/*
 * Keeps the cart offers carousel in step with the user's scrolling by writing into the shared
 * widget config that the widget reads. When scrolling settles, it stores the first fully visible
 * offer as active and then refreshes the background, counter and next auto-scroll timer, in that
 * order. When a drag starts, it turns off auto-scroll and drops pending timers.
 */
package com.elsavo.app.v2.widgets.hpcartofferswidget

import androidx.recyclerview.widget.RecyclerView

class CartOffersScrollListener(
    private val cartOffersWidget: HPCartOffersWidget2,
    private val config: HPCartOffersWidgetConfig
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val activeIndex =
                    cartOffersWidget.layoutManager.findFirstCompletelyVisibleItemPosition()
                // findFirstCompletelyVisibleItemPosition returns NO_POSITION when no offer is
                // fully on screen, and the previous active index is kept then.
                if (activeIndex != RecyclerView.NO_POSITION) {
                    config.activeOfferIndex = activeIndex
                }
                cartOffersWidget.applyBackground(config)
                cartOffersWidget.updateCounter(config)
                cartOffersWidget.scheduleAutoScroll(config)
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                cartOffersWidget.autoScrollEnabled = false
                cartOffersWidget.autoScrollHandler.removeCallbacksAndMessages(null)
            }

            else -> {}
        }
    }
}
