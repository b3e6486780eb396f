/*
 * Connects type-37 image-text snippets in a listing to the listing fragment. Plain snippet taps
 * are ignored, and right-button taps are forwarded to handleActionItemClick along with the
 * container layout.
 */
package com.zomato.chatsdk.activities.fragments

import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.ImageTextSnippetType37Interaction

class ListingSnippetClickListener(
    private val listingFragment: ChatGenericListingFragment,
    private val container: LinearLayout
) : ImageTextSnippetType37Interaction {

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {}

    override fun onV2ImageTextSnippetType37RightButtonClicked(
        snippetData: V2ImageTextSnippetDataType37?,
        actionItemData: ActionItemData?
    ) {
        // Note how the arguments map: the snippet's own id goes to actionId, and the right
        // button's identification id goes to rightButtonId. Each of these values is null when
        // snippetData is null.
        val id = snippetData?.id
        val actionId = snippetData?.rightButton?.identificationData?.id
        val actions = snippetData?.rightButton?.secondaryClickActions

        listingFragment.handleActionItemClick(
            layout = container,
            item = actionItemData,
            actionId = id,
            rightButtonId = actionId,
            auxiliaryActions = actions
        )
    }
}
