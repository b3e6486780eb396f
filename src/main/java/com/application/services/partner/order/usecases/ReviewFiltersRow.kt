package com.application.services.partner.order.usecases

import com.application.services.partner.order.models.reviews.ReviewResponse
import com.application.services.partner.order.ui.fragments.reviews.FilterMapper
import com.application.services.uikit.snippet.FiltersRowVRData

/**
 * The reviews list's chip filter row: the response's filters as chips (as the screen's filter
 * list maps them); null when the response has none.
 */
fun buildFiltersRowData(response: ReviewResponse): FiltersRowVRData? =
    response.filters?.filterNotNull()?.map(FilterMapper)?.takeIf { it.isNotEmpty() }?.let { FiltersRowVRData(filters = it) }
