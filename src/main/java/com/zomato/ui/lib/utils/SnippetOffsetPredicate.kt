/*
 * Decides, for one adapter position, whether the snippet there belongs to a fixed set of snippet
 * data classes, in some cases narrowed by a flag on that item or by the types of the items around
 * it. The class is itself a function from Int to Boolean, so it can be passed wherever such a
 * predicate is expected. Each call reads the adapter's current items, looking at the item at the
 * position, the one before it, the one after it and the one two after it. No state is kept between
 * calls. The only outside inputs are the adapter, the indexProvider lambda and the context from
 * AtomicLibUtils used to resolve a colour.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.data.interfaces.GridItemProvider
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.V2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14.V3ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.V3ImageTextSnippetDataType63
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.V4ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextType3Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet.UploadPhotosSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Tells from the snippet at a position and its neighbours whether it gets special offset handling
class SnippetOffsetPredicate(internal val itemAdapter: ItemAdapter?, internal val indexProvider: (() -> Int?)?) : (Int) -> Boolean {
    /**
     * The || chain is checked from top to bottom and returns true as soon as any clause holds. It
     * returns false when none holds, which includes the case where the item at the position is
     * null. Most clauses accept a type outright. Nullable flags are tested in two ways:
     * shouldAddOffset must be exactly true, so null rejects, while shouldRemoveOffset != true
     * accepts null. The V2ImageTextSnippetType66Data clause compares the colour resolved from
     * bgColor with indexProvider's result. With no indexProvider the right side is null, so that
     * clause holds unless the colour is null too. V2ImageTextSnippetDataType1 must implement
     * GridItemProvider with isGridItem true.
     */
    override fun invoke(position: Int) : Boolean {
        // position is already an Int, so the round trip through Number leaves it unchanged. For
        // position 5 the lookups read indexes 5, 4, 6 and 7. Neighbour indexes are not
        // bounds-checked here, so at position 0 the previous lookup asks getOrNull for -1.
        // Neighbour rules: ImageTextSnippetDataType43 holds when it follows
        // ImageTextSnippetDataType12 and the next lookup yields null, or when it follows
        // SnippetHeaderType4DataV2. ZTextViewSnippetData needs TabSnippetType7Data two positions
        // on. TitleRvData needs a SnippetConfigSeparatorType right after it.
        // V2ImageTextSnippetDataType14 needs EmptySnippetData right after it.
        val index = (position as Number).toInt()
        // Each lookup casts with as SnippetItem?, so a null result passes through, but a non-null
        // item that is not a SnippetItem throws ClassCastException. Items read here must therefore
        // be SnippetItem instances. A null itemAdapter hands null to getOrNull in place of the
        // list. Some types are accepted through more than one clause: TextFieldType2Data holds
        // whether or not prevItem is EmptySnippetData, and TextSnippetType20Data holds regardless
        // of shouldAddOffset. Example: for items [EmptySnippetData, separator of type
        // dashed_medium] at position 1, the SnippetConfigSeparatorType clause holds through
        // prevItem. Without the empty item before it, both separator clauses would fail.
        var selectedItem = getOrNull(index, itemAdapter?.items) as SnippetItem?
        val prevItem = getOrNull(index - 1, itemAdapter?.items) as SnippetItem?
        val nextItem = getOrNull(index + 1, itemAdapter?.items) as SnippetItem?
        val doubleNextItem = getOrNull(index + 2, itemAdapter?.items) as SnippetItem?
        return selectedItem is SectionHeaderType5Data ||
                selectedItem is AccordionSnippetDataType14 ||
                (selectedItem is ImageTextSnippetDataType13
                        && (selectedItem as? ImageTextSnippetDataType13)?.shouldAddOffset == true) ||
                (selectedItem is V4ImageTextSnippetDataType5
                        && (selectedItem as? V4ImageTextSnippetDataType5)?.shouldRemoveOffset != true) ||
                selectedItem is V2ImageTextSnippetDataType48 ||
                selectedItem is TextFieldData ||
                selectedItem is V3ImageTextSnippetDataType14 ||
                selectedItem is CrystalSnippetDataType5 ||
                selectedItem is ZTextSnippetType6Data ||
                selectedItem is ZV2ImageTextSnippetDataType27 ||
                selectedItem is SectionHeaderType5Data ||
                selectedItem is AddRatingSnippetType3Data ||
                (selectedItem is TextFieldType2Data && prevItem is EmptySnippetData) ||
                selectedItem is UploadPhotosSnippetType1Data ||
                (selectedItem is CheckboxItemData && (selectedItem as CheckboxItemData)?.getBorderData() != null) ||
                selectedItem is RiderRatingSnippetData ||
                selectedItem is ImageTextSnippetDataType31 ||
                (selectedItem is ImageTextSnippetDataType35 && (selectedItem as ImageTextSnippetDataType35)?.cornerRadius != null) ||
                selectedItem is TextSnippetType3Data ||
                (selectedItem is TextFieldType2Data && prevItem !is EmptySnippetData) ||
                (selectedItem is ZTextViewSnippetData && doubleNextItem is TabSnippetType7Data) ||
                selectedItem is TabSnippetType7Data ||
                selectedItem is ImageTextSnippetDataType10 ||
                selectedItem is ImageTextV2Type30Data ||
                selectedItem is ImageTextSnippetType32Data ||
                selectedItem is ZButtonItemRendererData ||
                selectedItem is TicketSnippetType3Data ||
                selectedItem is MultilineTextSnippetType4Data ||
                selectedItem is ZMultilineTextSnippetDataType12 ||
                selectedItem is V3ImageTextSnippetDataType77 ||
                selectedItem is V2ImageTextSnippetDataType58 ||
                selectedItem is ZV2ImageTextSnippetDataType16 ||
                selectedItem is ZButtonItemRendererData ||
                selectedItem is V2ImageTextSnippetDataType7 ||
                selectedItem is ImageTextSnippetDataType22 ||
                selectedItem is ZSeparatorWithTextData ||
                selectedItem is V2ImageTextSnippetType64Data ||
                selectedItem is V2ImageTextSnippetDataType15 ||
                selectedItem is MultilineTextType3Data ||
                selectedItem is ImageTextSnippetDataType27 ||
                selectedItem is V2ImageTextSnippetType79Data ||
                selectedItem is ZV3ImageTextSnippetDataType80 ||
                selectedItem is V3ImageTextSnippetType8Data ||
                selectedItem is V2ImageTextSnippetType60Data ||
                (selectedItem is TextSnippetType20Data && (selectedItem as TextSnippetType20Data).shouldAddOffset == true) ||
                (selectedItem is AccordionSnippetDataType11 && (selectedItem as? AccordionSnippetDataType11)?.shouldAddOffset == true) ||
                selectedItem is TextSnippetType15Data ||
                (selectedItem is V2ImageTextSnippetDataType19 && (selectedItem as V2ImageTextSnippetDataType19).shouldRemoveOffset != true) ||
                selectedItem is RadioButton6RenderData ||
                selectedItem is RadioButtonType7Data ||
                selectedItem is PillSnippetType2Data ||
                selectedItem is TextSnippetType16Data ||
                selectedItem is V3ImageTextSnippetData ||
                selectedItem is FormFieldDataType3 ||
                selectedItem is SectionHeaderVR.SectionHeaderItem ||
                selectedItem is SnippetHeaderType4DataV2 ||
                selectedItem is V2ImageTextSnippetDataType59 ||
                ((selectedItem is V2ImageTextSnippetType66Data &&
                        ViewUtils2.getColor(AtomicLibUtils.context, (selectedItem as V2ImageTextSnippetType66Data)?.bgColor) != indexProvider?.invoke()) ||
                        selectedItem is V3ImageTextSnippetDataType22) ||
                selectedItem is V3ImageTextSnippetDataType63 ||
                selectedItem is CheckBoxSnippetType4Data ||
                selectedItem is V2ImageTextSnippetDataType37 ||
                (selectedItem is V2ImageTextSnippetDataType14 && nextItem is EmptySnippetData) ||
                (selectedItem is SnippetConfigSeparatorType && prevItem is EmptySnippetData) ||
                (selectedItem is ImageTextSnippetDataType43 && prevItem is ImageTextSnippetDataType12 && nextItem == null) ||
                (selectedItem is SnippetConfigSeparatorType && (selectedItem as? SnippetConfigSeparatorType)?.type != "dashed_medium") ||
                (selectedItem is ImageTextSnippetDataType43 && prevItem is SnippetHeaderType4DataV2) ||
                ((selectedItem is V2ImageTextSnippetDataType1) && (selectedItem as? GridItemProvider)?.isGridItem == true) ||
                (selectedItem is CouponSnippetData && (selectedItem as? CouponSnippetData)?.shouldRemoveOffset != true) ||
                (selectedItem is TextSnippetType20Data) ||
                (selectedItem is V3ImageTextSnippetType34Data) ||
                (selectedItem is TitleRvData && nextItem is SnippetConfigSeparatorType) ||
                (selectedItem is RadioButton4Extras)
    }
}
