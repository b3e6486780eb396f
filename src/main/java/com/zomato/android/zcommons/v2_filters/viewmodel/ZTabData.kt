package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The tabs snippet a filters item belongs to: the id of its tab.
 */
data class ZTabData(
    val tabID: String? = null
) : Serializable {

    companion object {
        /**
         * A tab button for an action that no tab of the row holds: it opens the action's page.
         */
        fun wrapActionDataToTab(actionItemData: ActionItemData?, pageType: FilterPageType?): FilterButton {
            return FilterButton(clickAction = actionItemData, filterPageIdentifier = pageType?.type)
        }
    }
}
