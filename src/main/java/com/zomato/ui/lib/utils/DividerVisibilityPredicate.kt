/*
 * Decides, for a position in a RecyclerView adapter's item list, whether a divider should be drawn
 * after that item, by checking the item's snippet type and, for some types, the type of the
 * following item or one of the item's own fields. The class is a function from position to
 * Boolean, so it can be passed wherever such a predicate is expected. Each call reads the
 * adapter's current items and holds no state between calls. A trailing group of type checks runs
 * after the decision is made and has no effect on the result.
 */
package com.zomato.ui.lib.utils

import android.text.TextUtils
import com.zomato.ui.atomiclib.data.interfaces.GridItemProvider
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14.V3ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type71.V3ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextType3Data
import com.zomato.ui.lib.organisms.snippets.onboarding.InputSnippetTypeFieldsData
import com.zomato.ui.lib.organisms.snippets.onboarding.OTPSnippetTypeFieldsData
import com.zomato.ui.lib.organisms.snippets.onboarding.TextSnippetTypeFieldsData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Wraps a nullable adapter; when the adapter is null both lookups yield no item and every call
 * returns false through the else branch.
 */
class DividerVisibilityPredicate(
    private val itemAdapter: ItemAdapter?,
) : Function1<Int, Boolean> {
    /**
     * Returns true when the item at position matches any rule below and false otherwise, so
     * callers may invoke it for any position in any order without setup.
     */
    override fun invoke(position: Int): Boolean {
        // The casts are unchecked nullable casts, so every element read here must be a SnippetItem
        // or null; any other element type throws ClassCastException. A null item matches no is
        // check and falls through to false.
        val item = getOrNull(position, itemAdapter?.items) as SnippetItem?
        val nextItem = getOrNull(position.plus(1), itemAdapter?.items) as SnippetItem?
        val showDivider = when {
            // Every branch of this when yields true, so branch order never changes the result: the
            // answer is true exactly when at least one condition holds. Several rules also depend
            // on nextItem, which means the same item can get a divider in one list and not in
            // another. For example, a ZSeparatorWithTextData is true only when a
            // V2ImageTextSnippetType64Data follows it, and a V2ImageTextSnippetType64Data is true
            // only when a TitleRvData, SnippetConfigSeparatorType or ZSeparatorWithTextData
            // follows it. Field-based rules require a non-null value: TextSnippetType3Data needs
            // verticalSubtitles to be null, while MultilineTextType3Data needs bgColor and the
            // type 79 and type 80 snippets need bottomRadius.
            item is AccordionSnippetDataType14 -> true

            (item is V2ImageTextSnippetDataType1 && (item as? GridItemProvider)?.isGridItem == true) ||
                item is TextFieldData ||
                item is V3ImageTextSnippetDataType31 ||
                item is ZTextSnippetType6Data ||
                item is CrystalSnippetDataType2 ||
                (item is ZSeparatorWithTextData && nextItem is V2ImageTextSnippetType64Data) ||
                (
                    item is V2ImageTextSnippetType64Data &&
                        (
                            nextItem is TitleRvData ||
                                nextItem is SnippetConfigSeparatorType ||
                                nextItem is ZSeparatorWithTextData
                        )
                ) ||
                item is V2ImageTextSnippetDataType48 ||
                (item is TextSnippetType3Data && (item as? TextSnippetType3Data)?.verticalSubtitles == null) ||
                item is TextFieldType2Data ||
                item is V3ImageTextSnippetDataType71 ||
                item is CrystalSnippetDataType5 ||
                item is V3ImageTextSnippetDataType14 ||
                item is PillSnippetType2Data ||
                item is V3ImageTextSnippetDataType77 ||
                (item is MultilineTextType3Data && (item as? MultilineTextType3Data)?.bgColor != null) ||
                (item is ImageTextSnippetDataType31 && nextItem is SnippetConfigSeparatorType) ||
                (item is V2ImageTextSnippetType79Data && (item as? V2ImageTextSnippetType79Data)?.bottomRadius != null) ||
                (item is ZV3ImageTextSnippetDataType80 && (item as? ZV3ImageTextSnippetDataType80)?.bottomRadius != null) ||
                item is RadioButtonType7Data || item is V2ImageTextSnippetDataType59 ||
                item is TextSnippetType15Data -> true

            // A TextSnippetType20Data yields true here unconditionally, so no later branch is
            // evaluated for it.
            item is TextSnippetType20Data -> true

            (item is ImageTextSnippetDataType43 && nextItem is V2ImageTextSnippetDataType59) ||
                item is V2ImageTextSnippetType66Data -> true

            // Three things must all hold: the item is a TitleRvData, its title text is non-empty
            // (TextUtils.isEmpty counts both null and "" as empty), and the adapter item just
            // before it is a ViewPagerV2Data. In the group that follows, Kotlin gives && higher
            // precedence than ||, so the unparenthesised type 79 clause still reads as a pair: a
            // V2ImageTextSnippetType79Data followed by a V3ImageTextSnippetDataType22. The
            // ZTextViewSnippetData rule matches only at the last index; with five items it is true
            // at position 4 and false at position 3. A V3ImageTextSnippetType34Data is true when
            // nextItem is null or an EmptySnippetData.
            item is TitleRvData &&
                !TextUtils.isEmpty((item as? TitleRvData)?.titleData?.text) &&
                itemAdapter?.getItem(position.minus(1)) is ViewPagerV2Data -> true

            (item is V2ImageTextSnippetDataType14 && nextItem is EmptySnippetData) ||
                item is V2ImageTextSnippetType79Data && nextItem is V3ImageTextSnippetDataType22 ||
                (item is ZTextViewSnippetData && position == itemAdapter?.items?.size?.minus(1)) ||
                item is ViewPagerV2Data ||
                item is TextSnippetType20Data ||
                (item is V3ImageTextSnippetDataType22 && (item as? V3ImageTextSnippetDataType22)?.verticalMargin != null) ||
                (item is V3ImageTextSnippetType34Data && (nextItem == null || nextItem is EmptySnippetData)) ||
                item is InputSnippetTypeFieldsData ||
                item is OTPSnippetTypeFieldsData ||
                item is TextSnippetTypeFieldsData ||
                (item is TabSnippetType7Data && nextItem is EmptySnippetData) -> true

            else -> false
        }

        // These checks do not change the returned value.
        if (!(
                item is ImageTextSnippetType32Data ||
                    (item is ItemListProvider && getOrNull(0, (item as? ItemListProvider)?.itemList) is V2ImageTextSnippetDataType1 && nextItem is ZButtonItemRendererData) ||
                    item is TicketSnippetType3Data ||
                    item is ZV2ImageTextSnippetDataType27 ||
                    item is ZV2ImageTextSnippetDataType16 ||
                    item is ImageTextSnippetDataType10 ||
                    item is ImageTextSnippetDataType13 ||
                    item is V2ImageTextSnippetDataType15 ||
                    (item is ItemListProvider && getOrNull(0, (item as? ItemListProvider)?.itemList) is V2ImageTextSnippetDataType1 && nextItem is ZButtonItemRendererData) ||
                    item is ZV2ImageTextSnippetDataType7
                )
        ) {
            // Reached only when the item is none of the types listed in the enclosing condition.
            val isZTextView = item is ZTextViewSnippetData
            // The trailing && !isZTextView means this branch is entered exactly when the item is
            // not a ZTextViewSnippetData, so the recyclerData and position terms cannot change the
            // outcome.
            if ((!isZTextView || (item as ZTextViewSnippetData).recyclerData != null || position != 0) && !isZTextView) {
                val isImageTextType27 = item is ImageTextSnippetDataType27
            }
        }
        // The value comes only from the when expression above; nothing between it and this return
        // reassigns it.
        return showDivider
    }
}
