package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.data.model.Filter
import com.application.services.uikit.snippet.FilterRVData

/**
 * Every mapped filter starts out unselected. selectFilter is what changes isSelected later.
 */
object FilterMapper : Function1<Filter, FilterRVData> {
    override fun invoke(filter: Filter): FilterRVData =
        FilterRVData(
            title = filter.title,
            isSelected = false,
            value = filter.value,
            itemCount = filter.count
        )
}
