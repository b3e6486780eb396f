package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/**
 * A gallery page that asks the user for a rating; the gallery's auto scroll starts after the
 * first page whose rating is enabled.
 */
interface RatingItem {
    /** Whether the page takes a rating now. */
    val isRatingEnabled: Boolean
}
