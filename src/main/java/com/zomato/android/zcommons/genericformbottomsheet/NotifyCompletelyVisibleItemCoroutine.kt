/*
 * Hands the sheet's recycler view and adapter to trackImpressions, and does nothing when the sheet
 * has no adapter.
 */
package com.zomato.android.zcommons.genericformbottomsheet

suspend fun notifyCompletelyVisibleItemCoroutine(sheet: GenericFormBottomSheet) {
    val recyclerView = sheet.recyclerView
    sheet.adapter?.apply {
        sheet.trackImpressions(
            viewport = recyclerView,
            adapter = this
        )
    }
}
