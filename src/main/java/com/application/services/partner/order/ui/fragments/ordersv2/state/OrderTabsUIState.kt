/*
 * Describes the order tab bar: an optional header, a list of tabs with their own count tags and
 * empty-state data, plus loading and one-shot error fields. Tabs and tags both hold separate
 * colours for a selected and an unselected look, but only OrderTabData carries an isSelected flag.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.state

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.OneShotValue
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.genericHeader.GenericHeaderData

data class OrderTabsUIState(
    val header: GenericHeaderData<*>? = null,
    val tabList: List<OrderTabData> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: OneShotValue<String>? = null
) {
    /**
     * One count tag within a tab, holding minRequiredCount as plain data next to paired selected
     * and unselected text and tag colours.
     */
    data class OrderTabCountTagData(
        val id: String,
        val title: TextData,
        val minRequiredCount: Int,
        val selectedTextColor: Int,
        val unselectedTextColor: Int,
        val selectedTagColor: Int,
        val unselectedTagColor: Int,
    )

    /**
     * ncvStateData is the no-content view state tied to this tab.
     */
    data class OrderTabData(
        val id: String,
        val title: TextData,
        val tags: List<OrderTabCountTagData>,
        val isSelected: Boolean,
        val selectedTextColor: Int,
        val unselectedTextColor: Int,
        val selectedBgColor: Int,
        val unselectedBgColor: Int,
        val ncvStateData: NoContentViewStateData
    )
}
