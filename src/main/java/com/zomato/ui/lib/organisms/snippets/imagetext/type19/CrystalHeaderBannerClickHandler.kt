package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerClickListener

/**
 * The button and the right icon forward their own actions. Only a click on the banner body counts
 * as a gallery item click.
 */
class CrystalHeaderBannerClickHandler(val itemView: CarouselGalleryItemView, val itemData: ZCarouselGalleryRvDataItem) : CrystalHeaderBannerClickListener {
    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?) {
        itemView.interaction?.onCarouselItemButtonClicked(actionItemData)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionItemData: ActionItemData?) {
        itemView.interaction?.onCarouselGalleryItemClicked(itemData)
    }

    override fun onCrystalHeaderBannerRightIconClicked(actionItemData: ActionItemData?) {
        itemView.interaction?.onCarouselItemButtonClicked(actionItemData)
    }
}
