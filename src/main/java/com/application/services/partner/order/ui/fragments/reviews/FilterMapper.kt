package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.data.model.Filter
import com.application.services.uikit.snippet.FilterRVData

/**
 * Every mapped filter starts out unselected. selectFilter is what changes isSelected later.
 */
object FilterMapper : Function1<Filter, FilterRVData> {
    override fun invoke(filter: Filter): FilterRVData =
        // data.model.Filter: the chip shows its name and carries its tag as the value.
        FilterRVData(
            title = filter.name,
            selected = false,
            value = filter.tag,
            hint = filter.hint,
            openPriority = filter.openPriority,
            itemCount = filter.count
        )
}
