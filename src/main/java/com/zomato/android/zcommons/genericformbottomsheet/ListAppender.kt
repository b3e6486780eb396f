package com.zomato.android.zcommons.genericformbottomsheet

class ListAppender(val sheet: GenericFormBottomSheet) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        sheet.adapter?.apply {
            // Appends after the current last item.
            addAllItemsAt(this.items.size, items)
        }
    }
}
