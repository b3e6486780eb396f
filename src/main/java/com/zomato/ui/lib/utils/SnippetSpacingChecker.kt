/*
 * Answers, for one position in an adapter's item list, a yes-or-no question that depends on the
 * runtime class of the item there and of the items just before and after it. SnippetSpacingChecker
 * implements Function1<Int, Boolean>, so an instance can be passed anywhere an (Int) -> Boolean is
 * expected and called like a function with an index. Each call reads the adapter's current items
 * again, and nothing is cached between calls, so the answer always reflects the list as it is at
 * that moment. The result is the negation of one long OR of type and neighbour rules.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.data.interfaces.GridItemProvider
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetData2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.emptySnippet.EmptySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14.V3ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type68.V3ImageTextSnippetDataType68
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.V4ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextType3Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet.UploadPhotosSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.SnippetRvDataImpl
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Keeps only a nullable reference to the adapter and holds no other state, so one instance can be
 * reused across list changes without being rebuilt. When adapter is null, adapter?.items is null
 * and the size-based rule compares null with 1, which is false. That rule therefore never matches
 * without an adapter. The class is internal, so only code in this module can create or call it.
 */
internal class SnippetSpacingChecker(private val adapter: ItemAdapter?) : Function1<Int, Boolean> {
    // True when the item at index, together with its neighbours, matches one of the special-cased snippet arrangements.
    override operator fun invoke(index: Int): Boolean {
        // The three lookups use unchecked casts to SnippetItem?, so any non-null entry at index,
        // index − 1 or index + 1 must implement SnippetItem, otherwise the cast throws
        // ClassCastException. Kotlin's || short-circuits, so the OR stops at the first clause that
        // matches, and invoke then returns false; it returns true only when no clause matches. For
        // example, a TextSnippetType13Data matches its clause only when the adapter holds exactly
        // one item (size 1), giving false. The two RadioButton6RenderData clauses together match
        // unless the previous item is a SnippetConfigSeparatorType. A V2ImageTextSnippetType64Data
        // matches by its type alone, whatever its index or neighbours.
        val snippet = getOrNull(index, adapter?.items) as SnippetItem?
        val prevSnippet = getOrNull(index - 1, adapter?.items) as SnippetItem?
        val nextSnippet = getOrNull(index + 1, adapter?.items) as SnippetItem?
        return !(
            snippet is ImageTextSnippetDataType13 && snippet.shouldAddOffset == true ||
                snippet is AccordionSnippetDataType14 ||
                snippet is V4ImageTextSnippetDataType5 && snippet.shouldRemoveOffset != true ||
                snippet is RiderRatingSnippetData ||
                (snippet is V2ImageTextSnippetDataType1 && (snippet as? GridItemProvider)?.isGridItem == true) ||
                snippet is TextFieldData ||
                snippet is V3ImageTextSnippetDataType14 ||
                snippet is TextSnippetType15Data ||
                snippet is CrystalSnippetDataType5 ||
                snippet is AddRatingSnippetType3Data ||
                snippet is SectionHeaderType5Data ||
                (
                    snippet is ImageTextSnippetDataType13 &&
                        index > 0 &&
                        prevSnippet !is EmptySnippetData
                    ) ||
                (
                    snippet is ZTextViewSnippetData &&
                        prevSnippet is ImageTextSnippetDataType13
                    ) ||
                snippet is ZV2ImageTextSnippetDataType27 ||
                (snippet is SnippetData2 && snippet is ItemListProvider && getOrNull(0, snippet.itemList) is ZV3ImageTextSnippetDataType25) ||
                (snippet is SnippetData2 && snippet is ItemListProvider && getOrNull(0, snippet.itemList) is PillSnippetType1Data) ||
                (snippet is SnippetData2 && snippet is ItemListProvider && getOrNull(0, snippet.itemList) is InfoRailType4Data) ||
                (snippet is V2ImageTextSnippetType64Data && index == 0) ||
                (snippet is V2ImageTextSnippetDataType15 && index == 0) ||
                (snippet is V2ImageTextSnippetType64Data && prevSnippet is ZSeparatorWithTextData) ||
                (snippet is SnippetData2 && (prevSnippet is TitleRvData || prevSnippet is ZSeparatorWithTextData)) ||
                snippet is ImageTextSnippetDataType31 ||
                (snippet is ImageTextSnippetDataType35 && (snippet as? ImageTextSnippetDataType35)?.cornerRadius != null) ||
                snippet is V2ImageTextSnippetDataType48 ||
                (snippet is TextSnippetType3Data && prevSnippet is SnippetConfigSeparatorType) ||
                (snippet is SnippetConfigSeparatorType && prevSnippet is V3ImageTextSnippetData) ||
                (snippet is TextSnippetType3Data && (snippet as? TextSnippetType3Data)?.titleData != null) ||
                snippet is TextFieldType2Data ||
                snippet is TextSnippetType20Data ||
                (snippet is TextSnippetType13Data && adapter?.items?.size == 1) ||
                snippet is ImageTextV2Type30Data ||
                (snippet is RadioButtonItem && prevSnippet == null) ||
                snippet is ImageTextSnippetType32Data ||
                (snippet is TitleRvData && prevSnippet is ImageTextSnippetType32Data) ||
                (snippet is TitleRvData && prevSnippet is SnippetConfigSeparatorType) ||
                snippet is TicketSnippetType3Data ||
                (snippet is SnippetHeaderType4DataV2 && prevSnippet is ImageTextSnippetDataType43) ||
                (snippet is SnippetHeaderType4DataV2 && prevSnippet is ImageTextSnippetDataType43) ||
                (snippet is SnippetHeaderType4DataV2 && prevSnippet is MultilineTextSnippetType4Data) ||
                snippet is ImageTextSnippetDataType43 ||
                snippet is MultilineTextSnippetType4Data ||
                snippet is V2ImageTextSnippetDataType58 ||
                snippet is ZSeparatorWithTextData ||
                (snippet is SnippetConfigSeparatorType && !(prevSnippet is V3ImageTextSnippetDataType68 || prevSnippet is EmptySnippetType2Data || prevSnippet is TitleRvData)) ||
                snippet is ImageTextSnippetDataType10 ||
                snippet is V2ImageTextSnippetType64Data ||
                snippet is ZV2ImageTextSnippetDataType16 ||
                (snippet is TitleRvData && prevSnippet is ImageTextSnippetType32Data) ||
                (
                    snippet is TitleRvData &&
                        (
                            (
                                prevSnippet is SnippetConfigSeparatorType ||
                                    prevSnippet is ZSeparatorWithTextData ||
                                    prevSnippet is EmptySnippetData
                                ) &&
                                !(nextSnippet is SnippetConfigSeparatorType)
                            )
                    ) ||
                snippet is ZV2ImageTextSnippetDataType7 ||
                snippet is ImageTextSnippetDataType22 ||
                snippet is ImageTextSnippetDataType27 ||
                snippet is ZV3ImageTextSnippetDataType80 ||
                snippet is V2ImageTextSnippetType79Data ||
                snippet is ActionSnippetType3Data ||
                snippet is V3ImageTextSnippetType8Data ||
                snippet is V2ImageTextSnippetDataType19 ||
                snippet is V3ImageTextSnippetDataType77 ||
                (
                    index == 0 &&
                        snippet is ItemListProvider &&
                        getOrNull(0, snippet.itemList) is ImageTextSnippetDataType5
                    ) ||
                snippet is V2ImageTextSnippetType60Data ||
                (snippet is CheckboxItemData && prevSnippet is SnippetConfigSeparatorType) ||
                (snippet is RadioButton6RenderData && !(prevSnippet is SnippetConfigSeparatorType || prevSnippet is RadioButton6RenderData)) ||
                (snippet is RadioButton6RenderData && prevSnippet is RadioButton6RenderData) ||
                snippet is PillSnippetType2Data ||
                snippet is MultilineTextType3Data ||
                snippet is RadioButtonType7Data ||
                snippet is V2ImageTextSnippetDataType59 ||
                snippet is V2ImageTextSnippetType66Data ||
                (snippet is SnippetRvDataImpl && prevSnippet is TitleRvData) ||
                (snippet is TitleRvData && nextSnippet is V2ImageTextSnippetDataType1 && (nextSnippet as? GridItemProvider)?.isGridItem == true) ||
                (snippet is TitleRvData && nextSnippet is SnippetRvDataImpl) ||
                snippet is ViewPagerV2Data ||
                (snippet is TitleRvData && nextSnippet is ViewPagerV2Data) ||
                snippet is UploadPhotosSnippetType1Data ||
                snippet is AddRatingSnippetType3Data ||
                (snippet is CheckboxItemData && (snippet as? CheckboxItemData)?.getBorderData() != null) ||
                (snippet is InstructionsV4Data && nextSnippet is AddRatingSnippetType3Data) ||
                (snippet is SnippetConfigSeparatorType && prevSnippet is EmptySnippetData) ||
                snippet is CheckBoxSnippetType4Data ||
                snippet is CrystalSnippetDataType2 ||
                snippet is TextSnippetType20Data ||
                snippet is V3ImageTextSnippetType34Data ||
                snippet is RadioButton4Extras
            )
    }
}
