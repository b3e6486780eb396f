/*
 * Relays a rating-bar change by storing the rating on the given data and then notifying the
 * snippet's interaction.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar

class RatingSelectionListener(
    val ratingData: RatingData?,
    val snippet: RatingSnippetType1View
) : FeedbackRatingBar.OnRatingChangeListener {

    override fun onRatingChanged(rating: Int) {
        ratingData?.value = rating.toDouble()
        // The click action is sent only if the snippet's rating data is a BorderHolder; otherwise
        // null is passed.
        snippet.interaction?.onRatingSelected(
            rating,
            snippet.snippetData?.id,
            (snippet.snippetData?.ratingSnippet?.ratingData as? BorderHolder)?.clickAction
        )
    }
}
