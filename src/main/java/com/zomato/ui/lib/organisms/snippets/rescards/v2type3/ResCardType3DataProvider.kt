package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.TextStripData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInfoProvider
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherConfig
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.SwitcherState

/**
 * The fields of a v2 type 3 restaurant card under their own names: image tags, tag rows, rating,
 * toggle, text strip, subtitle spacing and carousel state.
 */
interface ResCardType3DataProvider : ResCardInfoProvider {
    val isInActive: Boolean?
    val imageTopTagText: TagSnippetData?
    val imageTopLeftTag: TagSnippetData?
    val imageBottomRightTag: TagSnippetData?
    val topTags: List<TagSnippetData>?
    val bottomTags: List<TagSnippetData>?
    val ratingSnippetItemData: List<RatingSnippetItemData>?
    val multiTagData: MultiTagData?
    val separatorColor: ColorData?
    val isAd: Boolean?
    val rightBottomFeatureImage: ImageData2?
    val rightToggleButton: ToggleButtonData?
    var baseAnimData: SwitcherConfig?
    val textStripData: TextStripData?
    val shouldDisableBottomResAnim: Boolean?
    val horizontalSubtitles: List<TextData2>?
    val verticalSubtitleSpacing: Int
    val defaultSubtitlePrefixImageSize: Int
    val currentSelectedPage: Int?
    val carouselData: ZCarouselGalleryRvData?

    /** Stores a switcher state in place of the card's base animation config. */
    fun setBaseAnimData(state: SwitcherState<*>?)
}
