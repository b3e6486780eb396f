package com.zomato.android.zcommons.v2_filters.viewmodel

/**
 * The place a page is asked to scroll to (the submit-rating, take-next-order and payment sections):
 * the adapter position of the target row and an offset from its top in pixels.
 */
data class Off(
    val position: Int,
    val offset: Int = 0
)
