/*
 * Sets list spacing on top of SpacingConfigurationHelper. It gives one fixed spacing value, three
 * predicates that decide per position which items get spacing, and a bottom spacing amount picked
 * by item type. Each lambda reads the item through the adapter when it is called, so the rules
 * follow the list's current contents.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

class ReferralSpacingDecoration(
    spacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
    adapter: ItemAdapter,
) : SpacingConfigurationHelper(
    { spacing },
    {
        // InfoRailType9Data, StickySnippetType1Data and GameSnippetType1Data never qualify here;
        // any other item qualifies when it is animatable or a ZTextViewSnippetData.
        val item = adapter.getItem(it) as SnippetItem?
        item !is InfoRailType9Data && item !is StickySnippetType1Data && item !is GameSnippetType1Data &&
                (item is AnimatableItem || item is ZTextViewSnippetData)
    },
    {
        // A game snippet qualifies at every position except 0, so a GameSnippetType1Data at
        // position 3 gives true and at position 0 gives false.
        val item = adapter.getItem(it) as SnippetItem?
        item !is InfoRailType9Data && item !is V2ImageTextSnippetDataType40 &&
                item !is StickySnippetType1Data &&
                if (item is GameSnippetType1Data) it != 0 else item is AnimatableItem || item is TitleRvData || item is ZTextViewSnippetData
    },
    {
        // Also reads the next item. The carousel clause needs a TitleRvData next, and the
        // V2ImageTextSnippetDataType40 clause needs another item of that type next.
        val item = adapter.getItem(it) as SnippetItem?
        val item2 = adapter.getItem(it + 1) as SnippetItem?
        if (item is GameSnippetType1Data) it != 0 else item is AnimatableItem || item is TitleRvData || (item is ZCarouselGalleryRvData && item2 is TitleRvData) ||
                (item is V2ImageTextSnippetDataType40 && item2 is V2ImageTextSnippetDataType40) ||
                item is ZTextViewSnippetData
    },
    conditionalBottomSpacing = {
        val item = adapter.getItem(it) as SnippetItem?
        if (item is V2ImageTextSnippetDataType40) {
            // V2ImageTextSnippetDataType40 items get the button icon padding, game snippets get
            // the loose spacing, and every other item gets the same spacing value as above.
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_button_icon_padding)
        } else if (item is GameSnippetType1Data) {
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        } else {
            spacing
        }
    },
)
