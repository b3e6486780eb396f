/*
 * Gives a generic listing its RecyclerView spacing by handing SpacingConfigurationHelper a set of
 * lambdas, each of which takes an adapter position and checks the snippet class there. Each lambda
 * decides one thing on its own: the between-item gap, whether an offset applies, whether top or
 * bottom padding applies, or the size of the top or bottom padding. Some top-padding choices also
 * look at the neighbouring items. The last position always gets bottom padding. Defaults come from
 * spacing and bottomSpacing, which are read from dimension resources when they are not passed in.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.TextSnippetData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.ZV3ImageTextSnippetDataType73
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11Data2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * spacing is the fallback for the between-item gap and the top padding, and it is also used
 * negated for the pulled-back gap. bottomSpacing is used only as the fallback bottom padding size.
 */
class GenericListingSpacing2(
  spacing: Int = AtomicLibUtils.context.resources.getDimensionPixelOffset(
    R.dimen.sushi_spacing_base),
  adapter: ItemAdapter,
  bottomSpacing: Int = AtomicLibUtils.context.resources.getDimensionPixelOffset(
    R.dimen.sushi_spacing_loose)) :
  SpacingConfigurationHelper(
  betweenSpacing = {
    adapter.run {
      // In each when below, the first matching branch wins, so a type listed twice only ever takes
      // its first value.
      when (val item = getItem(it) as SnippetItem?) {
        is TitleRvData, is VideoSnippetDataType7 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        is V2ImageTextSnippetDataType13 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        is TextSnippetType9Data2 -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_18)
        is SectionHeaderType5Data -> com.zomato.ui.atomiclib.init.AtomicLibUtils.context.resources.getDimensionPixelOffset(
          R.dimen.size_24)
        is TextSnippetType9Data2 -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_18)
        is ImageTextSnippetDataType12 -> if(item.shouldRemoveOffset == true) {
          // A negative gap pulls this item back by the full spacing, e.g. a spacing of 16 gives
          // -16.
          spacing * -1
        } else spacing
        else -> spacing
      }
    }
  }, shouldApplyOffset = {
    adapter.getItem(it) !is TextSnippetType11Data2 && adapter.getItem(it) !is SnippetHeaderType4DataV2 && adapter.getItem(it) !is SnippetConfigSeparatorType && adapter.getItem(it) !is TextSnippetData && adapter.getItem(it) !is AccordionSnippetDataType5 && adapter.getItem(it) !is ImageTextSnippetDataType12
  }, shouldApplyTopPadding = {
    adapter.run {
      // Neighbours are read with getOrNull, so at the first or last position the missing neighbour
      // is null and matches no type check.
      val item = getItem(it) as SnippetItem?
      val nextItem = items.getOrNull(it + 1) as SnippetItem?
      val prevItem = items.getOrNull(it - 1) as SnippetItem?
      when {
        // Video snippets never get top padding, whatever their neighbours are.
        item is VideoSnippetDataType7 -> false
        // A separator directly before a V2ImageTextSnippetType79Data skips top padding, and so
        // does that item directly after a separator.
        item is SnippetConfigSeparatorType && nextItem is V2ImageTextSnippetType79Data -> false
        item is V2ImageTextSnippetType79Data && prevItem is SnippetConfigSeparatorType -> false
        item is EmptySnippetData || item is SnippetConfigSeparatorType -> false
        item is ZMultilineTextSnippetDataType12 || item is ZV3ImageTextSnippetDataType73 ||
        item is TextSnippetData -> false
        else -> true
      }
    }
  }, shouldApplyBottomPadding = {
    adapter.run {
      (it == adapter.getItemCount() - 1) ||
      (getItem(it) is ImageTextSnippetDataType13) ||
      (getItem(it) is ImageTextSnippetDataType35) ||
      (getItem(it) is SnippetHeaderType4DataV2) ||
      (getItem(it) is V2ImageTextSnippetType79Data) ||
      (getItem(it) is TextSnippetType14Data) ||
      !(getItem(it) is EmptySnippetData || getItem(it) is SnippetConfigSeparatorType || getItem(
        it) is V2ImageTextSnippetDataType13) &&
      (getItem(it) is SectionHeaderType5Data || (getItem(
        it) as? ItemListProvider)?.itemList?.getOrNull(0) is V3ImageTextSnippetDataType54)
    }
  }, conditionalBottomSpacing = {
    val item = adapter.getItem(it)
    when {
      // For bottom padding size, headers, V2ImageTextSnippetType79Data and lists whose first child
      // is a V3ImageTextSnippetDataType54 get sushi_spacing_base. Unlisted types fall back to
      // bottomSpacing.
      item is SnippetHeaderType4DataV2 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
      item is V2ImageTextSnippetType79Data -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
      (item as? ItemListProvider)?.itemList?.getOrNull(0) is V3ImageTextSnippetDataType54 -> ResourceUtils.getDimensionPixelOffset(
        R.dimen.sushi_spacing_base)
      item is TextSnippetType3Data -> ResourceUtils.getDimensionPixelOffset(
        R.dimen.dimen_14)
      item is V2ImageTextSnippetType79Data -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
      item is SectionHeaderType5Data -> ResourceUtils.getDimensionPixelOffset(
        R.dimen.size_4)
      else -> bottomSpacing
    }
  }, conditionalTopSpacing = {
    val item = adapter.getItem(it)
    when {
      // A SnippetHeaderType4DataV2 at position 0 gets sushi_spacing_base, and anywhere else it
      // gets sushi_spacing_alone. Unlisted types use the constructor's spacing.
      item is SnippetHeaderType4DataV2 -> {
        if (it == 0) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) else
          ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
      }
      item is V2ImageTextSnippetDataType13 -> ResourceUtils.getDimensionPixelOffset(R.dimen.size_3)
      item is TextSnippetType3Data -> ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_14)
      item is V2ImageTextSnippetType79Data -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
      else -> spacing
    }
  }

)
