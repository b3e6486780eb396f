/*
 * Reports impressions for the sheet's list through trackImpressions, doing nothing when there is
 * no adapter.
 */
package com.zomato.android.zcommons.genericbottomsheet

internal suspend fun notifyCompletelyVisibleItems(sheet: BaseGenericBottomSheet){
    val recyclerView = sheet.recyclerView
    sheet.adapter?.let {
        sheet.trackImpressions(recyclerView, it)
    }
}
