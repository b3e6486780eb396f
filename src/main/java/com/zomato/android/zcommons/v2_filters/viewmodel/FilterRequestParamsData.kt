package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One request to the filters page's handler: the action to apply to the page with filterID, how
 * the page must react, and (filled in by the handler) the response.
 */
data class FilterRequestParamsData(
    var filterID: String? = null,
    var itemToApply: ActionItemData? = null,
    var isFirstTabRequest: Boolean = false,
    var downGradeV3ToV2: Boolean = false,
    var motherVCNeedsUpdate: Boolean = false,
    var needsDisplay: Boolean = false,
    var fromSearchMethod: Boolean = false,
    var interactionListener: SnippetInteractionListener? = null,
    var itemId: UniversalRvData? = null,
    var backStackCount: Int = 0,
    var isAddTabRequest: Boolean = false,
    var isSearchQuery: Boolean = false,
    var apiResponse: FilterResult? = null
) {
    /**
     * A copy whose fields can be set without touching this request.
     */
    fun clone(): FilterRequestParamsData = copy()
}
