package com.zomato.ui.atomiclib.data.filters.base

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * The data of one selectable filter snippet: its id, the key it is posted under, its section and
 * its applied, disabled and loading state, which the filters page changes in place.
 */
interface FilterBaseData {
    val id: String?
    val titleData: TextData2?
    val clickAction: ActionItemData?
    val postKey: String?
    var isApplied: Boolean?
    var isDisabled: Boolean?
    var bgColor: ColorData?
    val secondaryClickActions: List<ActionItemData?>?
    var spanLayoutConfig: SpanLayoutConfig?
    val sectionId: String?
    var showShimmer: Boolean?

    /**
     * The applied state, as the filters page reads and sets it.
     */
    var isSelected: Boolean?
        get() = isApplied
        set(value) {
            isApplied = value
        }

    /**
     * The key the filter is posted under.
     */
    val filterKey: String?
        get() = postKey

    /**
     * The group a plain filter item belongs to, as group-state payloads address it: its section.
     */
    val groupId: String?
        get() = sectionId

    /**
     * Whether the item's group is switched on; group-state payloads set it.
     */
    var groupState: Boolean?
}
