/*
 * Immutable snapshot rendered by DishInsightsFragment: list items, loading flag, title, no-content
 * data and a one-shot toast error. Every field defaults to empty, false or null.
 */
package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class DishInsightsState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage : OneShotValue<String>? = null,
    val pageTitle : CharSequence? = null,
    val ncv: NoContentViewStateData? = null
)
