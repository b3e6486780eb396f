package com.zomato.android.zcommons.search.viewholders

/**
 * The tracking source of a generic card's right button: the item's button as tracking data.
 */
typealias AutoSuggestClickListener = GenericCardTrackingLambda
