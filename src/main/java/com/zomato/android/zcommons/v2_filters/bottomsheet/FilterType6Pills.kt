package com.zomato.android.zcommons.v2_filters.bottomsheet

import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type6.PillData

/**
 * The pills of a FilterDataType6 row as FilterUpdateHandler reads them: the row's live list
 * (empty when the row has none), so pills patched through it stay in the row.
 */
internal val FilterDataType6.items: ArrayList<PillData>
    get() = getItems() ?: ArrayList()

/** A pill's selected state, which is its applied state. */
internal var PillData.selected: Boolean?
    get() = isSelected
    set(value) {
        isSelected = value
    }
