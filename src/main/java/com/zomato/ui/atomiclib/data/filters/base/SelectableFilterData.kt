package com.zomato.ui.atomiclib.data.filters.base

/**
 * A filter snippet whose selection the filters page copies between the snippets of the same id.
 */
interface SelectableFilterData {
    val id: String?
    var isSelected: Boolean?
}
