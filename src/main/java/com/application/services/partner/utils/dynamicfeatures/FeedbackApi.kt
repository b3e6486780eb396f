/*
 * Navigation contract for a feature that submits feedback for an id. The outcome arrives
 * asynchronously as LiveData of a Resource wrapping FeedbackResponse, which callers observe rather
 * than receive directly.
 */
package com.application.services.partner.utils.dynamicfeatures

import androidx.lifecycle.LiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FeedbackResponse

interface FeedbackApi : FeatureNavigation {
    fun requestFeedback(
        id: String,
        count: Int?,
        flag: Boolean,
        firstValue: Float?,
        secondValue: Float?,
        secondCount: Int?,
        comment: String?,
        nextAction: String?,
        what2improve: String?,
        itemRating: String?
    ): LiveData<Resource<FeedbackResponse>>
}
