package com.zomato.android.zcommons.genericformbottomsheet

/**
 * Smooth-scrolls the list to the position once the list has laid out; a null or negative position
 * is ignored.
 */
class ScrollToPositionObserver(private val sheet: GenericFormBottomSheet) : Function1<Int?, Unit> {
    override fun invoke(position: Int?) {
        if (position == null || position < 0) return
        sheet.recyclerView.post(ScrollToPositionRunnable2(sheet, position))
    }
}
