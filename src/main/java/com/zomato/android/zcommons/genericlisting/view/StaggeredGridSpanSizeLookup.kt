package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.utils.rv.data.SectionsData
import com.zomato.ui.lib.organisms.snippets.staggered_horizontal.ItemSize

/**
 * Sizes the listing's staggered grid from the staggered snippets' sections (null entries skipped):
 * the listing's [SpanSizeLookup] over [spanCount] columns.
 */
class StaggeredGridSpanSizeLookup(
    fragment: GenericListingFragment,
    sections: List<SectionsData?>,
    spanCount: Int
) : (Int) -> ItemSize by SpanSizeLookup(fragment, sections.filterNotNull(), spanCount)
