/*
 * Immutable state of a screen: its list, loading flag, one-shot error, empty-state view, header
 * and footer. Because every field has a default, ResStatusState() is an empty, idle state.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.genericFooter.SectionRenderer
import com.application.services.uikit.utils.genericHeader.GenericHeaderData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * copy() builds the next state by changing only the named fields and keeping the rest.
 */
data class ResStatusState(
    val uiList: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null,
    val ncv: NoContentViewStateData? = null,
    val header: GenericHeaderData<*>? = null,
    val footer: SectionRenderer<*>? = null
)
