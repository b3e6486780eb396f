package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.V3ImageTextType42Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42

/**
 * Separates a click on the card from a click on its right tag, which has its own action.
 */
class V3ImageTextType42ClickHandler(val itemView: CarouselGalleryItemView, val itemData: ZCarouselGalleryRvDataItem) : V3ImageTextType42Listener {
    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
        itemView.interaction?.onCarouselGalleryItemClicked(itemData)
    }

    /**
     * With no tag or click action, null is forwarded to the interaction.
     */
    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?) {
        itemView.interaction?.onCarouselItemButtonClicked(data?.rightTag?.clickAction)
    }
}
