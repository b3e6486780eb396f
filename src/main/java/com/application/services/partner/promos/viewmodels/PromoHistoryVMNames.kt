package com.application.services.partner.promos.viewmodels

import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem

/** The history filters by category, under the name the loader and the filter sheet use. */
var PromoHistoryVM.filterMap: Map<FilterCategory, List<FilterTypeItem.FilterCheckBoxItem>>
    get() = filterCategoryMap
    set(value) {
        filterCategoryMap = value
    }
