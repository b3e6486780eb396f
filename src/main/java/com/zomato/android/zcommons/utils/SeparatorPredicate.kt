/*
 * Decides whether a separator is drawn for the item at an adapter position, looking mainly at the
 * item and the one before it. The first matching branch of the when decides, and unmatched
 * positions get false. Early branches return true for repeated restaurant cards and a few fixed
 * pairs. Broad false branches then cut off all later checks for type-1 and type-3 items, grid
 * items outside the first row, view pagers, bottom-image items and accordions. Background colour
 * is compared twice: gaining a colour returns true midway through, and losing one returns true
 * only at the end.
 */
package com.zomato.android.zcommons.utils

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.GridItemProvider
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

class SeparatorPredicate(
    private val adapter: ItemAdapter
) : (Int) -> Boolean {
    override fun invoke(position: Int): Boolean {
        val currentItem = getOrNull(position, adapter.items) as? SnippetItem
        val prevItem = getOrNull(position - 1, adapter.items) as? SnippetItem
        val nextItem = getOrNull(position + 1, adapter.items) as? SnippetItem

         // Both casts give null for an item without BackgroundColorProvider, and ?.bgColor then
         // reads as null too, so such an item counts as having no colour.
         val dataType1 = currentItem as? BackgroundColorProvider
         val prevDataType1 = prevItem as? BackgroundColorProvider

        return     when {
             // Consecutive cards of the same restaurant-card type get a separator. For example,
             // two V2 type-1 cards in a row give true, but a V2 type-1 card after a V2 type-3 card
             // does not match these three branches.
             currentItem is SimpleRestaurantCardType1 && prevItem is SimpleRestaurantCardType1 -> true

            currentItem is V2RestaurantCardDataType1  && prevItem is V2RestaurantCardDataType1 -> true

            currentItem is V2RestaurantCardDataType3  && prevItem is V2RestaurantCardDataType3 -> true

            // A video showcase or an info rail right after a V2 type-3 card gets a separator.
            currentItem is ZVideoShowcaseSnippetData && prevItem is V2RestaurantCardDataType3 -> true

            currentItem is InfoRailSnippetDataType1 && prevItem is V2RestaurantCardDataType3 -> true

            // A V2 type-23 item after a type-14 item gets a separator, and ItemOffsetCalculator
            // gives the same pair size_20.
            currentItem is V2ImageTextSnippetDataType23 && prevItem is ImageTextSnippetDataType14 -> true

            // Both items need a bgColor. ItemOffsetCalculator applies page-side spacing to this
            // same pair.
            currentItem is ImageTextSnippetDataType14 && currentItem.bgColor != null && prevItem is TagLayoutDataType1 && prevItem.bgColor != null -> true

            // grid item
            currentItem is SectionHeaderVR.SectionHeaderItem && prevItem is ImageTextSnippetDataType3 && prevItem.isGridItem -> true

            // Every type-1 and type-3 item that reaches this point returns false, so the later
            // grid and background-colour checks never see them.
            currentItem is ImageTextSnippetDataType1 || currentItem is ImageTextSnippetDataType3 -> false

            // A V2 type-37 item gets a separator whenever a SnippetItem comes before it. It gets
            // none when the previous entry is null or is not a SnippetItem.
            currentItem is V2ImageTextSnippetDataType37 -> prevItem != null

            // Among the remaining grid items, only first-row items get a separator. Grid items not
            // flagged isFirstRowItem return false here and skip every later check.
            currentItem is GridItemProvider && currentItem.isGridItem -> currentItem.isFirstRowItem

            (currentItem is V2RestaurantCardDataType1 || currentItem is V2RestaurantCardDataType3) && prevItem is SnippetData2 -> true

            // A title gets a separator after a V2 restaurant card or a type-2 item only if the
            // title implements BackgroundColorProvider; its bgColor may still be null.
            currentItem is TitleRvData && dataType1 != null && (prevItem is V2RestaurantCardDataType1 || prevItem is V2RestaurantCardDataType3 || prevItem is ImageTextSnippetDataType2) -> true

            // Type-6 view pagers return false before the colour checks can apply to them.
            currentItem is ViewPagerSnippetType6Data -> false

            // This is the gain-of-colour rule: the current item has a bgColor and the previous one
            // has none or lacks the interface. For example, an uncoloured item followed by a
            // coloured one gives true.
            dataType1?.bgColor != null && prevDataType1?.bgColor == null -> true

            // This sits below the colour check, so a coloured bottom-image item or accordion after
            // an uncoloured item still gets a separator.
            currentItem is BottomImageSubtitleRendererData || currentItem is ZAccordionSnippetDataType3 -> false

            // A separator directly before or after a type-3 accordion gets true.
            currentItem is SnippetConfigSeparatorType && prevItem is ZAccordionSnippetDataType3 -> true

            currentItem is SnippetConfigSeparatorType && nextItem is ZAccordionSnippetDataType3 -> true

            // A section header gets a separator after a ZV2 type-27 item, between two V2 type-3
            // cards, after a type-2 item, or, in a later branch, after a list led by a type-13
            // item.
            currentItem is SectionHeaderVR.SectionHeaderItem && prevItem is ZV2ImageTextSnippetDataType27 -> true

            // A collapsible button after a type-1 or type-3 item gets a separator, and
            // ItemOffsetCalculator gives these pairs mini spacing.
            currentItem is ZCollapsibleButtonRendererData
                    && (prevItem is ImageTextSnippetDataType1 || prevItem is ImageTextSnippetDataType3) -> true

            currentItem is SectionHeaderVR.SectionHeaderItem
                    && prevItem is V2RestaurantCardDataType3
                    && nextItem is V2RestaurantCardDataType3 -> true

            currentItem is SectionHeaderVR.SectionHeaderItem
                    && prevItem is ImageTextSnippetDataType2 -> true

            // A title after a list whose first entry is a type-13 item gets a separator. Only the
            // first entry is checked.
            currentItem is TitleRvData && prevItem != null && prevItem is ItemListProvider
                    && (getOrNull(0, prevItem.itemList) is ImageTextSnippetDataType13) -> true

            currentItem is SectionHeaderVR.SectionHeaderItem && prevItem != null && prevItem is ItemListProvider
                    && getOrNull(0, prevItem.itemList) is ImageTextSnippetDataType13 -> true

            // Type-3 tab snippets after header type-3 data return false, even where the
            // loss-of-colour rule below would have matched.
            currentItem is TabSnippetType3Data && prevItem is SnippetHeaderType3Data -> false

            // This is the loss-of-colour rule: a coloured previous item followed by an uncoloured
            // current item gives true. Every false branch above takes precedence over it.
            prevDataType1?.bgColor != null && dataType1?.bgColor == null -> true

            else -> false
        }
    }
}
