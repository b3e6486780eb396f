package com.zomato.android.zcommons.genericformbottomsheet

/**
 * Removes the item at the position from the list; a position outside the list is ignored.
 */
class RemoveItemObserver(private val sheet: GenericFormBottomSheet) : Function1<Int?, Unit> {
    override fun invoke(position: Int?) {
        val adapter = sheet.adapter ?: return
        if (position != null && position >= 0 && position < adapter.itemCount) {
            adapter.removeItem(position)
        }
    }
}
