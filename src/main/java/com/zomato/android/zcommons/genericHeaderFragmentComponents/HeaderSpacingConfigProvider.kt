package com.zomato.android.zcommons.genericHeaderFragmentComponents

/**
 * The page's spacing for its header snippets: the same spacing for every item (GenericHeaderSpacing).
 */
typealias HeaderSpacingConfigProvider = GenericHeaderSpacing
