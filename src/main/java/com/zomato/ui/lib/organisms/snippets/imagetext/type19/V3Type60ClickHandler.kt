package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextType60Snippet

/**
 * The bottom button passes its action and the snippet data through. A click on the rest of the
 * card counts as an item click.
 */
class V3Type60ClickHandler(val itemView: CarouselGalleryItemView, val itemData: ZCarouselGalleryRvDataItem) : ZV3ImageTextType60Snippet.V3Type60ClickListener {
    override fun onV3Type60BottomButtonClicked(
        actionItem: ActionItemData?,
        v3type60Data: ZV3ImageTextSnippetDataType60?
    ) {
        itemView.interaction?.onCarouselGalleryItemActionButtonClicked(actionItem, v3type60Data)
    }

    /**
     * The given action is ignored here; only the gallery item is reported.
     */
    override fun onV3Type60Clicked(actionItem: ActionItemData?) {
        itemView.interaction?.onCarouselGalleryItemClicked(itemData)
    }
}
