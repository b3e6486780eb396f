/*
 * Immutable state for the rate-meeting screen. Every field has a default, so an empty instance
 * means no data, not loading and no dialog; updates need copy().
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.RateMeetingData
import com.application.services.partner.data.RateMeetingRating
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.OneShotValue

/**
 * primaryButtonEnabled is nullable but defaults to false, so the button starts disabled until a
 * state sets it.
 */
data class RateMeetingState(
    val rateMeetingData: RateMeetingData? = null,
    val isLoading: Boolean = false,
    val ncv: NoContentViewStateData? = null,
    val errorMessage: OneShotValue<String>? = null,
    val dialogData: DialogData? = null,
    val primaryButtonEnabled: Boolean? = false,
    val ratingList: List<RateMeetingRating>? = null
)
