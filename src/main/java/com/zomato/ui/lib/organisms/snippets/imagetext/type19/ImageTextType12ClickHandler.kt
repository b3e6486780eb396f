package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetView

/**
 * Every type 12 click is forwarded as a click on the whole gallery item. The snippet data is not
 * read.
 */
class ImageTextType12ClickHandler(val itemView: CarouselGalleryItemView, val itemData: ZCarouselGalleryRvDataItem) : ImageTextSnippetView.SnippetInteraction {
    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) {
        itemView.interaction?.onCarouselGalleryItemClicked(itemData)
    }
}
