/*
 * Staggered vertical list data: span count, snippet items, minimum visibility percentage, spacing,
 * overlap and active video position, all optional.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

data class StaggeredVerticalData(
    val spanCount: Int? = null,
    val itemList: ArrayList<SnippetItem>? = null,
    val minVisibilityPercentage: Float? = null,
    val spacingConfiguration: Spacing? = null,
    override val overlappingViewDimension: OverlappingViewDimension? = null,
    override val activeVideoItemPosition:Int? = null
) : SnippetItem,AnimatableItem, SpacingWrapper, ScrollDataMarker, OverlappingViewProvider {
    /**
     * Satisfies SpacingWrapper by returning spacingConfiguration, which may be null.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
