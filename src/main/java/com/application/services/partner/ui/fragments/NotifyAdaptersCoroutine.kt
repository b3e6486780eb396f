/*
 * Forces the item and category adapters of the filter sheet to redraw fully.
 */
package com.application.services.partner.ui.fragments

suspend inline fun NotifyAdaptersCoroutine(fragment: FilterBottomSheetFragment) {
    fragment.mItemAdapter.notifyDataSetChanged()
    fragment.mCategoryAdapter.notifyDataSetChanged()
}
