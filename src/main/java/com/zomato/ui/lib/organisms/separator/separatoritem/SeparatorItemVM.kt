package com.zomato.ui.lib.organisms.separator.separatoritem

import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/**
 * View model of one separator row: it keeps the item last bound to the row.
 */
class SeparatorItemVM : ItemViewModel<SeparatorItemData>() {

    var item: SeparatorItemData? = null
        private set

    override fun setItem(item: SeparatorItemData?) {
        this.item = item
    }
}
