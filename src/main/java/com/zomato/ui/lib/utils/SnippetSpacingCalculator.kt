/*
 * Maps an adapter position to the pixel spacing to put before the snippet at that position, and
 * can be passed wherever an (Int) -> Int spacing function is accepted. Each call reads the item at
 * the position and its two neighbours from the adapter's items. It then walks an ordered chain of
 * rules based on type and neighbours, and the first rule that matches returns a dimension resource
 * from AtomicLibUtils.context, converted with getDimensionPixelOffset. The class keeps no state
 * beyond its two constructor values, so every call reads the adapter's current items, and results
 * follow changes to the list.
 */
package com.zomato.ui.lib.utils

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextType3Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet.UploadPhotosSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.SnippetRvDataImpl
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * This Method calculates the spacing between 2 adjacent snippets accordingly
 * @param defaultSpacing Int represents the default spacing between snippets
 * @param adapter adapter object for checking indexes of snippet zoo
 * @return Space between the current snippet and the previous snippet
 */
class SnippetSpacingCalculator(
    private val defaultSpacing: Int,
    private val adapter: ItemAdapter?
) : (Int) -> Int {
    /**
     * Branches are tested top to bottom and only the first true one counts, so reordering them can
     * change results. For example, a CheckboxItemData with border data always gets
     * sushi_spacing_loose from an early branch, even when its next item is a separator.
     */
    override fun invoke(data: Int): Int {
        val index = (data as Number).toInt()
        // The three lookups use index, index + 1 and index - 1, so at position 0 the previous
        // lookup asks for -1. A non-null element that is not a SnippetItem makes the nullable cast
        // throw ClassCastException. A null result fails every `is` check, and if all rules fail
        // the result is defaultSpacing.
        val item = getOrNull(index, adapter?.items) as SnippetItem?
        val nextItem = getOrNull(index + 1, adapter?.items) as SnippetItem?
        val previousItem = getOrNull(index - 1, adapter?.items) as SnippetItem?
        return when {
            // Separator for ImageTextSnippetDataType35
            item is SnippetConfigSeparatorType && previousItem is ImageTextSnippetDataType35 && previousItem.verticalMargin != null ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

            // This branch and the next three match on the item's type alone, so the neighbours
            // never change the spacing of these snippets.
            item is InstructionsV4Data -> // default spacing for V4 Instruction snippets
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            item is TextFieldType2Data -> // default spacing for TextFieldType2 snippets
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            item is UploadPhotosSnippetType1Data -> // default spacing for UploadPhotosSnippet
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            item is AddRatingSnippetType3Data -> // default spacing for AddRatingSnippet
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.size_20)

            // Only checkboxes whose getBorderData() is non-null match here. Checkboxes without a
            // border fall through to the later rule that looks at the next item.
            item is CheckboxItemData && item.getBorderData() != null ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)

            // A text snippet right after a separator sits at sushi_spacing_femto. The next branch
            // gives the separator itself femto when it follows a V3ImageTextSnippetData.
            item is TextSnippetType3Data && previousItem is SnippetConfigSeparatorType ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

            item is SnippetConfigSeparatorType && previousItem is V3ImageTextSnippetData ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

            // The index == 0 test limits this to the first adapter position. A
            // V2ImageTextSnippetDataType19 anywhere else is left to the rules below.
            item is V2ImageTextSnippetDataType19 && index == 0 -> {
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            }

            item is ImageTextSnippetType32Data -> // default spacing for ImageTextSnippetType32
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            // A Type35 without cornerRadius skips this branch. The first branch also looks at
            // Type35, but there it checks verticalMargin on the previous item and sets the spacing
            // of the separator after it.
            item is ImageTextSnippetDataType35 && item.cornerRadius != null ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            item is ZV2ImageTextSnippetDataType7 -> // default spacing for V2 ImageTextType7 snippets
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            item is ImageTextSnippetDataType22 -> // default spacing for ImageTextSnippetType22
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            // Here the previous item decides: a TitleRvData right after an
            // ImageTextSnippetType32Data gets sushi_spacing_extra. A title in any other place may
            // still match the later rule that looks at the next item.
            item is TitleRvData && previousItem is ImageTextSnippetType32Data ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            item is ZSeparatorWithTextData && previousItem is ZTextViewSnippetData -> {
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            // This compares the adapter's total item count, so a TextSnippetType13Data gets extra
            // spacing only when it is the only item. With a null adapter the ?. chain yields null,
            // which never equals 1.
            item is TextSnippetType13Data && adapter?.items?.size == 1 -> {
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            // Example: in [ZSeparatorWithTextData, V2ImageTextSnippetType64Data], position 1 fails
            // index == 0 and matches the next branch, giving femto. A Type64 at position 0 gets
            // extra here.
            item is V2ImageTextSnippetType64Data && index == 0 -> {
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            item is V2ImageTextSnippetType64Data && previousItem is ZSeparatorWithTextData -> {
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }

            item is ZV2ImageTextSnippetDataType27 -> {
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            item is MultilineTextType3Data -> {
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.size_12)
            }
            // The first position and any item right after an EmptySnippetData are excluded. Such a
            // Type13 falls through to the remaining rules.
            item is ImageTextSnippetDataType13 && index > 0 && previousItem !is EmptySnippetData -> {
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }
            item is ZTextViewSnippetData -> {
                when (previousItem) {
                    is ImageTextSnippetDataType13 -> {
                        AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    }
                    else -> AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
            }
            item is ImageTextSnippetDataType10 -> {
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.dimen_20)
            }
            // This rule and the next look ahead at nextItem, so inserting or removing the
            // following item changes the spacing of the current one. A separator placed before a
            // checkbox gets femto.
            item is SnippetConfigSeparatorType && nextItem is CheckboxItemData ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

            // Only checkboxes without border data reach this branch, because bordered ones were
            // already taken by the getBorderData() rule.
            item is CheckboxItemData && nextItem is SnippetConfigSeparatorType ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            item is RadioButtonType7Data ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            item is TextFieldType2Data && previousItem is EmptySnippetData ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

            // Any V2ImageTextSnippetDataType59 matches here. The next branch then gives a
            // separator after it femto.
            item is V2ImageTextSnippetDataType59 ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            item is SnippetConfigSeparatorType && previousItem is V2ImageTextSnippetDataType59 ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

            // Example: in [EmptySnippetData, V2ImageTextSnippetType66Data], position 1 gets
            // sushi_spacing_base. Any other predecessor, including a null lookup at position 0,
            // takes the else branch and gets sushi_spacing_macro.
            item is  V2ImageTextSnippetType66Data ->
                when (previousItem) {
                    is EmptySnippetData -> AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    else -> AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                }

                // A Type80 or, on the next branch, a Type79 placed directly after a separator is
                // drawn close to it with femto.
                item is ZV3ImageTextSnippetDataType80 && previousItem is SnippetConfigSeparatorType ->
                    AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

            item is V2ImageTextSnippetType79Data && previousItem is SnippetConfigSeparatorType ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

            // This branch and the next form a pair: a header after a Type43 gets micro, and a
            // Type43 after a header gets femto.
            item is SnippetHeaderType4DataV2 && previousItem is ImageTextSnippetDataType43 ->
                    AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

            item is ImageTextSnippetDataType43 && previousItem is SnippetHeaderType4DataV2 ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

            // nextItem == null holds when the lookahead finds nothing, as at the last position. So
            // a Type43 that ends the list right after a Type12 gets femto.
            item is ImageTextSnippetDataType43 && previousItem is ImageTextSnippetDataType12 && nextItem == null ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

            // A header after a MultilineTextSnippetType4Data uses base. A header after a Type43
            // was already settled two branches up.
            item is SnippetHeaderType4DataV2 && previousItem is MultilineTextSnippetType4Data ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            // For a TitleRvData followed by a SnippetRvDataImpl, both the snippet (this branch)
            // and the title (next branch) get sushi_spacing_macro. The exception is a title that
            // already matched the earlier ImageTextSnippetType32Data rule.
            item is SnippetRvDataImpl && previousItem is TitleRvData ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            item is TitleRvData && nextItem is SnippetRvDataImpl ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            // Separator rules earlier in the chain take precedence over this one: a separator
            // after Type35 with verticalMargin, V3ImageTextSnippetData or Type59, or one before a
            // checkbox.
            item is SnippetConfigSeparatorType && previousItem is EmptySnippetData ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

            // Matches on type alone, so any V3ImageTextSnippetType34Data gets extra wherever it
            // sits.
            item is V3ImageTextSnippetType34Data -> AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            // A RadioButton4Extras right after a separator gets sushi_spacing_page_side. In the
            // else branch defaultSpacing is returned without conversion, so the caller has to
            // supply it in the same pixel units as the resource values.
            item is RadioButton4Extras && previousItem is SnippetConfigSeparatorType ->
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            else -> defaultSpacing
        }
    }
}
