package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextType53View

/**
 * Every type 53 click is forwarded as a click on the whole gallery item, whatever data it carries.
 */
class ZV3ImageTextType53ClickHandler(val itemView: CarouselGalleryItemView, val itemData: ZCarouselGalleryRvDataItem) : ZV3ImageTextType53View.ZV3ImageTextType53Interaction {
    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) {
        itemView.interaction?.onCarouselGalleryItemClicked(itemData)
    }
}
