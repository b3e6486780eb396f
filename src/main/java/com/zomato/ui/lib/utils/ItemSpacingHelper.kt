/*
 * Supplies per-position spacing rules for a list of snippet items by passing position-based
 * functions to SpacingConfigurationHelper. The primary constructor forwards seven such functions
 * unchanged. The secondary constructor builds them from an ItemAdapter: the between-item spacing
 * is worked out inline by testing the item at a position against a chain of types and flags, while
 * the offset, padding and edge rules come from separate helper objects that get the same adapter.
 * The inline lambda reads itemAdapter.items each time it is called, so its result follows the
 * adapter's current list, not the list at construction time.
 */
package com.zomato.ui.lib.utils

import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.TrackableItem
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType5Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

class ItemSpacingHelper
  /**
   * Each function takes an adapter position; isLastOffsetSnippet is optional, defaults to null and
   * reaches the superclass as conditionalEdgeSpacing.
   */
  constructor(
    betweenSpacing: (Int) -> Int,
    shouldApplyOffset: (Int) -> Boolean,
    shouldApplyTopPadding: (Int) -> Boolean,
    conditionalTopSpacing: (Int) -> Int,
    shouldApplyBottomPadding: (Int) -> Boolean,
    conditionalBottomSpacing: (Int) -> Int,
    isLastOffsetSnippet: ((Int, Int, Int, Int, Boolean) -> Pair<Int, Int>?)? = null,
  ) : SpacingConfigurationHelper(
      betweenSpacing = betweenSpacing,
      shouldApplyOffset = shouldApplyOffset,
      shouldApplyTopPadding = shouldApplyTopPadding,
      shouldApplyBottomPadding = shouldApplyBottomPadding,
    conditionalTopSpacing = conditionalTopSpacing,
      conditionalBottomSpacing = conditionalBottomSpacing,
    conditionalEdgeSpacing = isLastOffsetSnippet,
  ) {

  // The default baseSpacing and smallSpacing are looked up through AtomicLibUtils.context each
  // time this constructor runs without them, so they reflect that context's resources at that
  // moment.
  constructor(
      baseSpacing: Int = AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
      itemAdapter: ItemAdapter?,
    smallSpacing: Int = AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
      extraOffsetProvider: (() -> Int)? = null,
  ) : this(
      betweenSpacing = { position: Int ->
            val item = getOrNull(position, itemAdapter?.items) as SnippetItem?
            val prevItem = itemAdapter?.items?.let { getOrNull(position - 1, it) as SnippetItem? }
            val nextItem = itemAdapter?.items?.let { getOrNull(position + 1, it) as SnippetItem? }
            if (item is RadioButton6RenderData &&
            (item as? TrackableItem)?.shouldAddOffset == true &&
              (item as? RadioButton6RenderData)?.withCta != true) {
              // Branches are tried from top to bottom and the first match wins, so an item
              // matching several conditions takes the earliest dimension; reordering changes
              // results. An unmatched or missing item falls through every type check to
              // baseSpacing. A RadioButton6 with shouldAddOffset and withCta null or false gets
              // size28 here.
              AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.size28)
          } else if (item is RadioButton6RenderData &&
            (item as? TrackableItem)?.shouldAddOffset == true &&
              (item as? RadioButton6RenderData)?.withCta == true) {
              // The same radio item with withCta exactly true gets sushi_spacing_extra instead.
              AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
          } else if (item is SectionHeaderVR.SectionHeaderItem &&
            (item as? TrackableItem)?.shouldAddOffset == true) {
              AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
          } else if (position == 0 && item is V2ImageTextSnippetDataType19) {
              // Applies only at position 0; a V2ImageTextSnippetDataType19 anywhere else skips
              // this branch.
              AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
          } else if (item is V3ImageTextSnippetData &&
            (item as? TrackableItem)?.shouldAddOffset == true) {
              AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
          } else if (item is V3ImageTextSnippetDataType22 && item.bgColor != null &&
            (item as? BaseSnippetData)?.shouldAddOffset == true) {
              // Needs a non-null bgColor as well as shouldAddOffset; without a background it falls
              // to later branches.
              AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
          } else if (item is SnippetConfigSeparatorType && item.bgColor != null && (item as? BaseSnippetData)?.shouldAddOffset == true) {
              AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.size_12)
          }
          else if (item is TextSnippetType20Data && item.shouldAddOffset == true) {
              // shouldAddOffset is compared to true, so null counts as false.
              AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.size_24)
          }
          else if (item is AccordionSnippetDataType11 && item.shouldAddOffset == true) {
              AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
          }
          else if((item is BackgroundColorProvider) && item.bgColor!=null && (item as? BaseSnippetData)?.shouldAddOffset==true){
            // Inside the coloured-background branch, an ImageTextSnippetDataType13 at position 0
            // keeps baseSpacing. For example, that item with bgColor set and shouldAddOffset true
            // gets baseSpacing at position 0 but size_24 at position 3.
            if(item is ImageTextSnippetDataType13 && position == 0){
              baseSpacing
            }else{
              AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.size_24)
            }
          }
          else if (item is ImageTextSnippetDataType43 && prevItem is SnippetHeaderType4DataV2) {
              // This result depends on the previous item, so inserting or removing a header above
              // changes this item's spacing.
              AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
          }
          else if (item is CheckboxItemData && item?.getBorderData()!=null){
            // Only checkboxes whose getBorderData() returns non-null get size_20; others use
            // baseSpacing.
            AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.size_20)
          }
          else if (item is SectionHeaderType5Data) {
            // These three types get size_24 without checking shouldAddOffset or background.
            AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.size_24)
          }
          else if (item is AccordionSnippetDataType14) {
            AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.size_24)
          }
          else if (item is ZMultilineTextSnippetDataType12) {
            AtomicLibUtils.context.resources.getDimensionPixelOffset(R.dimen.size_24)
          }
          else {
            // Fallback for every item not matched above, including positions with no item.
            baseSpacing
          }
        },
      shouldApplyOffset = SnippetOffsetPredicate(itemAdapter, extraOffsetProvider),
      shouldApplyTopPadding = SnippetSpacingChecker(itemAdapter),
      shouldApplyBottomPadding = DividerVisibilityPredicate(itemAdapter),
    conditionalTopSpacing = SnippetSpacingCalculator(baseSpacing, itemAdapter),
    conditionalBottomSpacing = SnippetSpacingLambda(itemAdapter, baseSpacing, smallSpacing),
    isLastOffsetSnippet = SnippetSpacingFunction(itemAdapter),
  )
}
