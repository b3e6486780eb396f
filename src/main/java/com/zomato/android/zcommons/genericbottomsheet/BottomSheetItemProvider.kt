/*
 * Lets the grid layout manager read span settings from the sheet adapter's item at a position, or
 * null when there is no adapter.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

internal class BottomSheetItemProvider(private val sheet: BaseGenericBottomSheet) :
    SpanLayoutConfigGridLayoutManager.SpanLayoutProvider {
    override fun getItemAtPosition(position: Int) = sheet.adapter?.getItem(position)
}
