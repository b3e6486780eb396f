/*
 * Declares the callbacks a host implements to react to taps on the regions of a
 * CrystalSnippetDataType1 card.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData

interface CrystalSnippetClickListener {
    fun onCrystalSnippet1Clicked(snippetDataType1: CrystalSnippetDataType1)

    /**
     * Also receives the ActionItemData to act on for the tapped rating view.
     */
    fun onCrystalSnippet1RatingViewClicked(
        clickActionData: ActionItemData,
        snippetDataType1: CrystalSnippetDataType1,
        avgRatingViewTouchPaddingAreaWidth: Int
    )

    /**
     * Unlike the other callbacks, both the review action data and the snippet may be null here.
     */
    fun onCrystalSnippet1RatingStarBarClicked(
        gestureActionData: PostOrderReviewActionData?,
        snippetDataType1: CrystalSnippetDataType1?,
        avgRatingViewTouchPaddingAreaWidth: Int
    )

    fun onRightButtonClicked(snippetDataType1: CrystalSnippetDataType1)

    fun onLeftImageClicked(snippetDataType1: CrystalSnippetDataType1)

    fun onBottomButtonClicked(snippetDataType1: CrystalSnippetDataType1)
}
