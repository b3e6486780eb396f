package com.zomato.android.zcommons.genericHeaderFragmentComponents

/** The home list's snippet spacing ([SnippetsSpacingHelper]) under the name the listing fragments use. */
internal typealias GenericListingSpacingConfigProvider = SnippetsSpacingHelper
