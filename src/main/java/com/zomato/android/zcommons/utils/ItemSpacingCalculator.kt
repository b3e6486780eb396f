/*
 * Returns the spacing in pixels for the item at an adapter position, mostly from how the item
 * pairs with the next item and in one rule with the previous item. The long when is scanned top to
 * bottom and the first true branch decides, so a broad branch placed above a narrower one for the
 * same item takes its place. Anything unmatched gets the betweenSpacing passed in. Branches that
 * look into SnippetData2 or ItemListProvider containers only check the first entry.
 * SnippetSpacingHelper hands this to its base class as the between-spacing provider.
 */
package com.zomato.android.zcommons.utils

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreRenderer
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.TabSwitchData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderData2
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * betweenSpacing is the fallback for every pair that is not listed, and it defaults to the
 * snippets_between_spacing dimension in SnippetSpacingHelper.
 */
class ItemSpacingCalculator(private val betweenSpacing: Int, private val adapter: ItemAdapter) : (Int) -> Int {

    override fun invoke(position: Int): Int {
        // Each lookup is cast with as?, so an entry that is not a SnippetItem becomes null and
        // matches no type test.
        val currentItem = getOrNull(position, adapter.items) as? SnippetItem
        val prevItem = getOrNull(position - 1, adapter.items) as? SnippetItem
        val nextItem = getOrNull(position + 1, adapter.items) as? SnippetItem
        return when {
            // RecyclerView.NO_POSITION is tested first, so a position not bound to the adapter
            // gets base spacing whatever the lookups returned.
            position == RecyclerView.NO_POSITION -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // A type-13 item followed by a type-32 item gets dimen_16.
            currentItem is ImageTextSnippetDataType13 && nextItem is ImageTextSnippetDataType32 -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_16)
            // Only the first entry of the next item's list is checked. A type-1 item before a list
            // that starts with a type-13 item gets alone spacing, while a list whose type-13
            // entries come later falls through.
            currentItem is ImageTextSnippetDataType1 && nextItem != null
                    && nextItem is ItemListProvider
                    && getOrNull(0, nextItem.itemList) is ImageTextSnippetDataType13 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            
            // A type-13 item directly before a V2 type-3 restaurant card gets loose spacing.
            currentItem is ImageTextSnippetDataType13 && nextItem is V2RestaurantCardDataType3 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            
            // A container whose first entry is a V2ImageTextSnippetDataType17 gets literal zero
            // spacing before a type-13 item.
            currentItem is SnippetData2 && getOrNull(0, currentItem.items) is V2ImageTextSnippetDataType17 && nextItem is ImageTextSnippetDataType13 -> 0
            
            // A type-16 item directly before a carousel gallery also gets zero spacing.
            currentItem is ImageTextSnippetDataType16 && nextItem is ZCarouselGalleryRvData -> 0
            
            // Title and type-35 items take base spacing whatever follows them, because this test
            // looks only at the current item.
            currentItem is TitleRvData || currentItem is ImageTextSnippetDataType35 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            
            // Tag layouts get the dimen_0 spacing whatever follows them.
            currentItem is TagLayoutDataType1 || currentItem is TitleRvData -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
            
            // All three conditions must hold: a button that follows a V2 type-23 item and comes
            // before a type-14 item, a separator, or the load-more row. A button before a
            // separator that fails the previous-item test can still reach the later
            // button-and-separator branch.
            currentItem is ZButtonItemRendererData && (nextItem is ImageTextSnippetDataType14 || nextItem is SnippetConfigSeparatorType || nextItem is LoadMoreRenderer.LoadMoreRendererData) && prevItem is V2ImageTextSnippetDataType23 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            
            // Any SnippetData2 container followed by a title gets base spacing, whatever the
            // container holds.
            nextItem is TitleRvData && currentItem is SnippetData2 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            
            // A container led by a type-13 item gets macro spacing before a section header.
            currentItem is SnippetData2 && getOrNull(0, currentItem.items) is ImageTextSnippetDataType13 && nextItem is SectionHeaderVR.SectionHeaderItem -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            
            // A container led by a type-5 item gets loose spacing before either V2 restaurant card
            // type. This branch must stay above the general type-5 container branch further down,
            // which would otherwise return femto for the same pair.
            currentItem is SnippetData2 && getOrNull(0, currentItem.items) is ImageTextSnippetDataType5 && (nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3) -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            
            // The same loose spacing applies when the container is led by a type-17 item.
            currentItem is SnippetData2 && getOrNull(0, currentItem.items) is ImageTextSnippetDataType17 && (nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3) -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            
            // Only a separator whose type string is "thick" matches here. Other separator types
            // after a V2 type-23 item go on to the later checks.
            nextItem is SnippetConfigSeparatorType && nextItem.type == "thick" && currentItem is V2ImageTextSnippetDataType23 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            
            // An info rail before a V2 restaurant card gets loose spacing, and
            // SectionBreakPredicate returns true for the same pair.
            currentItem is InfoRailSnippetDataType1 && (nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3) -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
           
            // A video showcase before a V2 restaurant card gets loose spacing, and
            // SectionBreakPredicate also returns true for this pair.
            currentItem is ZVideoShowcaseSnippetData && (nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3) -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
           
            currentItem is InfoRailSnippetDataType1 && (nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3) -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
           
            currentItem is ZVideoShowcaseSnippetData && (nextItem is V2RestaurantCardDataType1 || nextItem is V2RestaurantCardDataType3) -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
           
            // Any other container led by a type-5 item gets femto spacing. For example, a type-5
            // container followed by a title was already caught by the container-before-title
            // branch and got base spacing instead.
            currentItem is SnippetData2 && getOrNull(0, currentItem.items) is ImageTextSnippetDataType5 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
           
            // A type-2 item before a tab switch gets alone spacing.
            currentItem is ImageTextSnippetDataType2 && nextItem is TabSwitchData -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            
            // A SectionHeaderData2 on either side of the pair gets alone spacing.
            nextItem is SectionHeaderData2 || currentItem is SectionHeaderData2 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
           
            // A type-13 item before a container led by a type-17 item gets page-side spacing.
            currentItem is ImageTextSnippetDataType13 && nextItem is SnippetData2 && getOrNull(0, nextItem.items) is ImageTextSnippetDataType17 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
           
            currentItem is SnippetData2 && currentItem.items?.let { getOrNull(0, it) } is ImageTextSnippetDataType17 && nextItem is TitleRvData -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            
            // The null-safe let on items means that a container with a null list yields null here,
            // fails the type test and falls through.
            currentItem is SnippetData2 && currentItem.items?.let { getOrNull(0, it) } is ImageTextSnippetDataType43 && nextItem is SectionHeaderVR.SectionHeaderItem -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
           
            // A SnippetDataProvider item gets size_20 spacing before a title, and the next branch
            // gives it the same spacing before a SnippetData2 container.
            currentItem is SnippetDataProvider && nextItem is TitleRvData -> ResourceUtils.getDimensionPixelOffset(R.dimen.size_20)
           
            currentItem is SnippetDataProvider && nextItem is SnippetData2 -> ResourceUtils.getDimensionPixelOffset(R.dimen.size_20)
           
            // A carousel gallery before a title gets loose spacing.
            currentItem is ZCarouselGalleryRvData && nextItem is TitleRvData -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
           
            // A container led by a ZV2 type-16 item gets the dimen_0 spacing before a button.
            currentItem is SnippetData2 && currentItem.items?.let { getOrNull(0, it) } is ZV2ImageTextSnippetDataType16 && nextItem is ZButtonItemRendererData -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
           
            // && binds tighter than ||, so this reads as a grid type-1 item or a grid type-3 item.
            // Either kind flagged as a grid item gets base spacing, and non-grid items of these
            // types go on to the later checks.
            currentItem is ImageTextSnippetDataType1 && currentItem.isGridItem || currentItem is ImageTextSnippetDataType3 && currentItem.isGridItem -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
           
            // Two ImageTextSnippetData items in a row get extra spacing.
            currentItem is ImageTextSnippetData && nextItem is ImageTextSnippetData -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
           
            // Before a V2 type-23 item, a previous V2 type-23 item or a separator gets size_20.
            // This matches the size_20 that ItemOffsetCalculator gives a type-23 item after a
            // type-14 item.
            nextItem is V2ImageTextSnippetDataType23 && currentItem is V2ImageTextSnippetDataType23 -> ResourceUtils.getDimensionPixelOffset(R.dimen.size_20)
           
            nextItem is V2ImageTextSnippetDataType23 && currentItem is SnippetConfigSeparatorType -> ResourceUtils.getDimensionPixelOffset(R.dimen.size_20)
           
            // Every ZV2 type-22 item not matched above gets extra spacing regardless of its
            // neighbours.
            currentItem is ZV2ImageTextSnippetDataType22 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
           
            // A type-14 item before a separator gets base spacing, and a separator before a
            // type-13 item gets extra spacing.
            nextItem is SnippetConfigSeparatorType && currentItem is ImageTextSnippetDataType14 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
           
            currentItem is SnippetConfigSeparatorType && nextItem is ImageTextSnippetDataType13 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
           
            nextItem is ImageTextSnippetDataType14 && currentItem is TagLayoutDataType1 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
           
            // A button before a separator gets extra spacing here when the earlier loose-spacing
            // button branch did not match.
            currentItem is ZButtonItemRendererData && nextItem is SnippetConfigSeparatorType -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
           
            // A section header before a list led by a type-13 item gets base spacing. A section
            // header before a bare type-13 item gets micro spacing in the next branch.
            currentItem is SectionHeaderVR.SectionHeaderItem && nextItem != null && nextItem is ItemListProvider
                        && getOrNull(0, nextItem.itemList) is ImageTextSnippetDataType13 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
           
            currentItem is SectionHeaderVR.SectionHeaderItem && nextItem is ImageTextSnippetDataType13 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
           
            // A V2 type-62 item before transaction tabs gets page-side spacing, which is the pair
            // ItemOffsetCalculator handles from the tabs side.
            currentItem is V2ImageTextSnippetDataType62 && nextItem is TransactionTabsData -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
          
            else -> betweenSpacing
        }
    }
}
