package com.zomato.ui.lib.organisms.separator.resseparator

import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/**
 * View model of one separator row: it keeps the item last bound to the row.
 */
class ResSeparatorVM : ItemViewModel<ResSeperatorData>() {

    var item: ResSeperatorData? = null
        private set

    override fun setItem(item: ResSeperatorData?) {
        this.item = item
    }
}
