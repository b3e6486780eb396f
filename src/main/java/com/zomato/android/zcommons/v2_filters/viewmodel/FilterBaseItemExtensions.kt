package com.zomato.android.zcommons.v2_filters.viewmodel

import com.zomato.ui.atomiclib.data.filters.base.FilterBaseItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetDataType6

/**
 * The tab fields of a filters item: only tab buttons carry them; other items have none.
 */
val FilterBaseItem.filterPageIdentifier: String?
    get() = (this as? FilterButton)?.filterPageIdentifier

val FilterBaseItem.tabSnippet: ColorTabData?
    get() = (this as? FilterButton)?.tabSnippet

val FilterBaseItem.tabsSnippet: ZTabData?
    get() = (this as? FilterButton)?.tabsSnippet

/**
 * Reset is enabled on a button that is dark (clear all), disabled on a light one, unknown else.
 */
val FilterBaseItem.isResetEnabled: Boolean?
    get() = (this as? FilterButton)?.dark

val FilterBaseItem.isEnabled: Boolean?
    get() = (this as? FilterButton)?.enabled

/**
 * A tab row's selected flag: the tab types that keep one (type 6) hold it; the others have none.
 */
var TabSnippetData.selected: Boolean?
    get() = (this as? TabSnippetDataType6)?.selected
    set(value) {
        (this as? TabSnippetDataType6)?.selected = value
    }
