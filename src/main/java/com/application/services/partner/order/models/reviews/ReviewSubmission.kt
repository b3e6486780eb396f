/*
 * Tracks a locally created review submission; only state is a var, so it can change later while
 * the id, text and message stay fixed.
 */
package com.application.services.partner.order.models.reviews

import com.application.services.partner.data.Resource
import java.util.UUID

class ReviewSubmission(
    val reviewId: String?,
    val text: String?,
    var state: Resource.Status? = null,
    val message: String? = null
) {
    companion object {
        /**
         * Gives each new submission a random UUID string as its id, leaves message null, and
         * starts it in the LOADING state from Resource.Status2.
         */
        fun create(text: String?) = ReviewSubmission(
            reviewId = UUID.randomUUID().toString(),
            text = text,
            state = Resource.Status2.LOADING
        )
    }
}
