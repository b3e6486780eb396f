package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.view.View
import com.application.services.partner.R

/**
 * The rating views of an order history card (its rating container and rating snippet), which are
 * shown pressed while the card's top right icon is touched.
 */
class OrderHistoryType2RatingSnippetsFetcher(private val view: OrderHistorySnippetType2View) : () -> List<View>? {
    override fun invoke(): List<View>? = listOfNotNull(
        view.findViewById<View>(R.id.rating_container),
        view.findViewById<View>(R.id.rating_snippet_item),
    )
}
