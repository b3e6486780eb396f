package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar

/**
 * Reports a new star rating from the order history type 2 rating bar to the snippet's
 * interaction, with the snippet data and the click action of its rating container.
 */
class OrderHistoryType2RatingListener(private val view: OrderHistorySnippetType2View) : FeedbackRatingBar.OnRatingChangeListener {

    override fun onRatingChanged(rating: Int) {
        val data = view.orderHistoryData
        view.interaction?.onOrderHistoryType2RatingChanged(
            data,
            data?.bottomContainer?.ratingContainerV2?.clickAction,
            rating
        )
    }
}
