/*
 * Answers the section-break question for the item at an adapter position, which
 * SnippetSpacingHelper passes to its base class. The result comes mostly from the item's type and
 * the raw adapter entry after it. Branches are tried in order and the first match wins; most of
 * them return false for specific items or pairs, and anything unmatched counts as a break. Order
 * matters most for containers led by a type-17 item without a right image: some followers return
 * true first, and a catch-all for those containers returns false further down.
 */
package com.zomato.android.zcommons.utils

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType

class SectionBreakPredicate(
    private val adapter: ItemAdapter
) : (Int) -> Boolean {
    /**
     * Each check reads the next entry again through getOrNull instead of using a cached neighbour.
     */
    override fun invoke(position: Int): Boolean {
        // A non-SnippetItem entry leaves currentItem null. For such an entry, only the branches
        // that test adapter.getItem or the next entry alone can return false; otherwise it gets
        // true.
        val currentItem = getOrNull(position, adapter.items) as? SnippetItem

        val dataType1 = getOrNull(position + 1, adapter.items) as? BackgroundColorProvider

        return when {

            // This test uses adapter.getItem rather than the SnippetItem cast. Two
            // ZTextViewSnippetData entries in a row get no break.
            adapter.getItem(position) is ZTextViewSnippetData && getOrNull(position + 1, adapter.items) is ZTextViewSnippetData -> false

            // A container led by a type-17 item with no right image returns true when a title
            // follows. For example, that container followed by a title gives true, while the same
            // container before a follower not listed in the next branch reaches the false
            // catch-all.
            currentItem is SnippetData2 &&
                    (currentItem as? SnippetData2)?.items?.let { getOrNull(0, it) } is ImageTextSnippetDataType17 &&
                    ((currentItem as? SnippetData2)?.items?.let { getOrNull(0, it) } as? ImageTextSnippetDataType17)?.getRightImageData() == null
                    && ((getOrNull(position + 1, adapter.items) as? TitleRvData) != null) -> true

            // The same kind of container followed by a V2 type-1 or type-3 restaurant card also
            // returns true.
            currentItem is SnippetData2 &&
                    (currentItem as? SnippetData2)?.items?.let { getOrNull(0, it) } is ImageTextSnippetDataType17 &&
                    ((currentItem as? SnippetData2)?.items?.let { getOrNull(0, it) } as? ImageTextSnippetDataType17)?.getRightImageData() == null && ((getOrNull(position + 1, adapter.items) as? V2RestaurantCardDataType1) != null || (getOrNull(
                        position + 1, adapter.items
                    ) as? V2RestaurantCardDataType3) != null) -> true

            // A video showcase followed by a V2 restaurant card is a break, and
            // ItemSpacingCalculator gives this pair loose spacing.
            currentItem is ZVideoShowcaseSnippetData && ((getOrNull(position + 1, adapter.items) as? V2RestaurantCardDataType1) != null || (getOrNull(
                position + 1, adapter.items
            ) as? V2RestaurantCardDataType3) != null) -> true

            // An info rail followed by a V2 restaurant card is also a break, with the same loose
            // spacing in ItemSpacingCalculator.
            currentItem is InfoRailSnippetDataType1 && ((getOrNull(position + 1, adapter.items) as? V2RestaurantCardDataType1) != null || (getOrNull(
                position + 1, adapter.items
            ) as? V2RestaurantCardDataType3) != null) -> true


            // A separator before a type-6 view pager is not a break.
            currentItem is SnippetConfigSeparatorType && getOrNull(position + 1, adapter.items) is ViewPagerSnippetType6Data -> false

            // A button before a type-14 item is a break only when that item has a bgColor. Without
            // a bgColor, the pair falls through to the later checks.
            currentItem is ZButtonItemRendererData && getOrNull(position + 1, adapter.items) is ImageTextSnippetDataType14 && (getOrNull(
                position + 1, adapter.items
            ) as? ImageTextSnippetDataType14)?.bgColor != null -> true

            // This is the catch-all for containers led by a type-17 item without a right image:
            // any follower not matched above means no break.
            currentItem is SnippetData2 &&
                    (currentItem as? SnippetData2)?.items?.let { getOrNull(0, it) } is ImageTextSnippetDataType17 &&
                    ((currentItem as? SnippetData2)?.items?.let { getOrNull(0, it) } as? ImageTextSnippetDataType17)?.getRightImageData() == null -> false

            // Type-43 items return false whatever follows them.
            currentItem is ImageTextSnippetDataType43 -> false

            // A separator before a type-14 item returns false.
            currentItem is SnippetConfigSeparatorType && getOrNull(position + 1, adapter.items) is ImageTextSnippetDataType14 -> false

            // Bottom-image-subtitle items give no break, whether they are the current item or, in
            // the next branch, the entry after it.
            currentItem is BottomImageSubtitleRendererData -> false

            getOrNull(position + 1, adapter.items) is BottomImageSubtitleRendererData -> false

            // Type-3 accordions return false, and so does a separator directly before one.
            currentItem is ZAccordionSnippetDataType3 -> false

            currentItem is SnippetConfigSeparatorType && getOrNull(position + 1, adapter.items) is ZAccordionSnippetDataType3 -> false

            // This branch returns for every V2 type-19 item. A type-19 item followed by
            // TransactionTabsData gives false, and followed by anything else gives true.
            currentItem is V2ImageTextSnippetDataType19 -> {
                getOrNull(position + 1, adapter.items) !is TransactionTabsData
            }
            // A V2 type-62 item followed by a V2 type-19 item is not a break, and
            // DividerVisibilityPredicate likewise hides the divider on a type-19 item after a
            // type-62 item.
            currentItem is V2ImageTextSnippetDataType62 && getOrNull(position + 1, adapter.items) is V2ImageTextSnippetDataType19 -> false

            // Header type-3 data returns false. Everything left, including entries that are not a
            // SnippetItem, returns true.
            currentItem is SnippetHeaderType3Data -> false

            else -> true
        }
    }
}
