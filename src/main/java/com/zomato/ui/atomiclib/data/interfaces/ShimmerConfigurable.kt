package com.zomato.ui.atomiclib.data.interfaces

/**
 * True while the item's view should show its loading shimmer.
 */
interface ShimmerConfigurable {
    var startShimmer: Boolean?
}
