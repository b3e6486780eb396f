package com.application.services.partner.promos.viewmodels

import androidx.lifecycle.LiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.FilterCategory
import com.application.services.partner.data.model.order.FilterTypeItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The history filters by category, under the name the loader and the filter sheet use. */
var PromoHistoryVM.filterMap: Map<FilterCategory, List<FilterTypeItem.FilterCheckBoxItem>>
    get() = filterCategoryMap
    set(value) {
        filterCategoryMap = value
    }

/** The number of promos asked per page, under the name the loader reads it by. */
val PromoHistoryVM.PAGE_SIZE: Int
    get() = pageSize

/**
 * The history list stream under the name the history page checks before it registers the promo
 * renderers (the list is shown whenever the view model exists).
 */
val PromoHistoryVM.otpReference: LiveData<Resource<List<ListItem>>>
    get() = promosResult
