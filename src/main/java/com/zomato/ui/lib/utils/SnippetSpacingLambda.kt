/*
 * Maps an adapter position to a spacing value in pixels for the item at that position. invoke
 * looks up that item and its immediate neighbours in the adapter's list, then walks one ordered
 * chain of type checks in which the first matching branch decides the result. Most branches read a
 * dimension resource through AtomicLibUtils.context, some return the constructor's defaultSpacing,
 * and anything unmatched gets alternateSpacing. Because the class is a Function1<Int, Int> with
 * arity 1, an instance can be passed wherever an (Int) -> Int spacing function is expected.
 */
package com.zomato.ui.lib.utils

import android.text.TextUtils
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.interfaces.GridItemProvider
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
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
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.data.SnippetRvDataImpl
import kotlin.jvm.internal.Lambda

/**
 * Computes the spacing in pixels for the adapter item at the given position,
 * based on its type and on the items before and after it.
 */
class SnippetSpacingLambda(
    private val adapter: ItemAdapter?,
    private val defaultSpacing: Int,
    private val alternateSpacing: Int,
) : Lambda<Int>(1), Function1<Int, Int> {
    /**
     * Reads the adapter's items again on every call, so the result follows the list's current
     * contents. Branch order matters because an item meeting several conditions takes the first
     * one, so a new special case must sit above any broader check for the same type.
     */
    override fun invoke(index: Int): Int {

        // getOrNull turns an out-of-range position into null instead of throwing. A null adapter,
        // items that are not a List, or an element that is not a SnippetItem also give null, and a
        // null currentData matches no branch and ends at alternateSpacing.
        val currentData = (adapter?.items as? List<*>)?.getOrNull(index) as? SnippetItem
        // At the last position nextData is null, and at position 0 prevData is null. Neighbour
        // conditions such as nextData is X therefore fail at the ends of the list.
        val nextData = (adapter?.items as? List<*>)?.getOrNull(index + 1) as? SnippetItem
        val prevData = (adapter?.items as? List<*>)?.getOrNull(index - 1) as? SnippetItem

        // The first branches depend only on the current item's type and return a fixed dimension,
        // whatever its neighbours are.
        if (currentData is CrystalSnippetDataType2) {
            val spacerSpace =
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            return spacerSpace
        } else if (currentData is V3ImageTextSnippetDataType31) {
            val spacerSpace =
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_negative_10)
            return spacerSpace
        } else if (currentData is PillSnippetType2Data) {
            return defaultSpacing
        } else if (currentData is CrystalSnippetDataType5) {
            return defaultSpacing
        } else if (currentData is MultilineTextType3Data && currentData.bgColor != null) {
            val spacerSpace =
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.size24)
            return spacerSpace
        } else if (currentData is V2ImageTextSnippetDataType48) {
            return defaultSpacing
        } else if (currentData is V2ImageTextSnippetDataType15) {
            return defaultSpacing
        } else if (currentData is V2ImageTextSnippetType64Data) {
            return defaultSpacing
        } else if (currentData is TextSnippetType20Data) {
            return  defaultSpacing
        } else if (currentData is TextSnippetType3Data) {
            return  defaultSpacing
        } else if (currentData is ImageTextSnippetDataType31 && nextData is SnippetConfigSeparatorType) {
            return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        } else if (currentData is ImageTextSnippetType32Data) {
            val spacerSpace =
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            return spacerSpace
        } else if (currentData is ZV2ImageTextSnippetDataType27) {
            val spacerSpace =
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            return spacerSpace
        } else if (currentData is V3ImageTextSnippetDataType77) {
            return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        } else if (currentData is ZV2ImageTextSnippetDataType16) {
            return defaultSpacing
        } else if (currentData is ZV2ImageTextSnippetDataType7) {
            val sizeTwenty = AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.size_20)
            return sizeTwenty
        } else if (currentData is ItemListProvider && ((currentData.itemList as? List<*>)?.getOrNull(0) is V2ImageTextSnippetDataType1) && (nextData is ZButtonItemRendererData)) {
            val v2Type1ZButtonSpacing =
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            return v2Type1ZButtonSpacing
        } else if (currentData is ZSeparatorWithTextData && nextData is V2ImageTextSnippetType64Data) {
            return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        } else if (currentData is ZTextViewSnippetData && currentData.recyclerData == null && index == 0) {
            val spacerSpace =
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            return spacerSpace
        } else if (currentData is ZTextViewSnippetData) {
            val spacerSpace =
                AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            return spacerSpace
        } else if (currentData is ImageTextSnippetDataType27) {
            val spacerSpace = defaultSpacing
            return spacerSpace
        } else if (currentData is SnippetConfigSeparatorType && nextData is V2ImageTextSnippetType79Data) {
            return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        } else if (currentData is V2ImageTextSnippetType79Data && nextData is V3ImageTextSnippetDataType22) {
            return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.size_32)
        } else if (currentData is V2ImageTextSnippetType79Data) {
            return defaultSpacing
        } else if (currentData is ZV3ImageTextSnippetDataType80) {
            return defaultSpacing
        } else if (currentData is ZTextSnippetType6Data) {
            return defaultSpacing
        } else if (currentData is RadioButtonType7Data) {
            // Only the last radio button gets the size_82 offset. With five items, index 4 equals
            // size - 1 and returns size_82, while indices 0 to 3 return 0.
            return if (index == (adapter?.items as? List<*>)?.size?.minus(1)) AtomicLibUtils.context.resources.getDimensionPixelOffset(
                R.dimen.size_82
            ) else 0
        } else if (currentData is V2ImageTextSnippetDataType59) {
            return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        } else if (currentData is ImageTextSnippetDataType43 && nextData is V2ImageTextSnippetDataType59) {
            return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        } else if (currentData is V2ImageTextSnippetType66Data && prevData is FormFieldDataType2) {
            return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        } else if (currentData is V2ImageTextSnippetType66Data) {
            // For example, a type-66 item followed by an EmptySnippetData gets sushi_spacing_base.
            // One followed by anything else, or by nothing at the end of the list, gets
            // sushi_spacing_macro.
            if (nextData is EmptySnippetData) {
                return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            } else {
                return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
        } else if (currentData is SnippetRvDataImpl) {
            return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else if (currentData is ViewPagerV2Data) {
            return ViewUtils.getDimenPixelOffset(R.dimen.sushi_spacing_extra, AtomicLibUtils.context)
        } else if (currentData is TitleRvData && !TextUtils.isEmpty(currentData.titleData?.text) && adapter?.getItem(
                index - 1
            ) is ViewPagerV2Data
        ) {
            return ViewUtils.getDimenPixelOffset(R.dimen.sushi_spacing_extra, AtomicLibUtils.context)
        } else if (currentData is TitleRvData && nextData is V2ImageTextSnippetDataType1 && nextData is GridItemProvider && nextData.isGridItem) {
            return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        } else if (currentData is V2ImageTextSnippetDataType14 && nextData is EmptySnippetData) {
            return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        } else if (currentData is AccordionSnippetDataType14 && nextData !is AccordionSnippetDataType14) {
            return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else if (currentData is TextSnippetType20Data) {
            return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else if (currentData is V3ImageTextSnippetDataType22 && currentData.verticalMargin != null) {
            return (currentData as V3ImageTextSnippetDataType22).verticalMargin?.let { ViewUtils.toPx(it) } ?: alternateSpacing
        } else if (currentData is InputSnippetTypeFieldsData || currentData is OTPSnippetTypeFieldsData || currentData is TextSnippetTypeFieldsData) {
            return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else if (currentData is V3ImageTextSnippetType34Data && (nextData == null || nextData is EmptySnippetData)) {
            return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        } else if (currentData is TabSnippetType7Data && nextData is EmptySnippetData) {
            return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else if (currentData is V3ImageTextSnippetDataType71) {
            return AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else {
            // The fallback for every unmatched type, for a null or out-of-range position, and for
            // types whose neighbour conditions above were not met.
            return alternateSpacing
        }
    }
}
