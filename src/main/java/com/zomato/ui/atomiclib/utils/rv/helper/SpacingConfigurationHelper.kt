/*
 * Computes the left, right, top and bottom offsets of one RecyclerView item from a set of
 * position-keyed spacing rules, served through the SpacingConfigProvider contract. The secondary
 * constructors only map other sets of rules onto the primary one's properties.
 * getSpacingConfiguration reads the view's span index, span size and orientation from whichever
 * layout manager is in use. It passes them, with four shared Ref.IntRef cells, to
 * fillSpacingValues, which writes left and right, then top, then bottom, then a holder-based
 * bottom override. Sides no rule sets keep Int.MIN_VALUE, and the returned Spacing reads the cells
 * on each access.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zomato.ui.atomiclib.data.interfaces.GridItemProvider
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.BooleanOptionProvider
import com.zomato.ui.atomiclib.utils.FlexboxRVLayoutManager
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.customStaggered.ZStaggeredGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration.SpacingConfigProvider
import kotlin.jvm.internal.Ref

/**
 * Rules receive the item's adapter position, which can be -1. applyOffsetOnVH and
 * conditionBottomSpacingOnVH are asked only at -1, applyVerticalOnVH on every vertical pass, and
 * staggeredGridViewSpanSizeProvider only under a StaggeredGridLayoutManager.
 */
open class SpacingConfigurationHelper(
    val betweenSpacing: (pos: Int) -> Int,
    val shouldApplyOffset: (pos: Int) -> Boolean = ALL,
    val shouldApplyTopPadding: ((pos: Int) -> Boolean)? = null,
    val shouldApplyBottomPadding: ((pos: Int) -> Boolean)? = null,
    val conditionalBottomSpacing: ((pos: Int) -> Int)? = null,
    val conditionalTopSpacing: ((pos: Int) -> Int)? = null,
    val staggeredGridViewSpanSizeProvider: (pos: Int) -> Int = { DEFAULT_STAGGERED_GRID_VIEW_SPAN_SIZE },
    val applyOffsetOnVH: ((viewHolder: RecyclerView.ViewHolder) -> Boolean)? = null,
    val bottomPaddingForRow: ((row: Int, minSpanSize: Int, maxSpanSize: Int, betweenSpacingCall: (posSpecific: Int) -> Int) -> Int)? = null,
    val conditionalEdgeSpacing: ((pos: Int, spanIndex: Int, spanSize: Int, spanCount: Int, isLayoutVertical: Boolean) -> Pair<Int, Int>?)? = null,
    val orientationHorizontalConditionalTopSpacing: ((pos: Int) -> Int?)? = null,
    val conditionBottomSpacingOnVH: ((viewHolder: RecyclerView.ViewHolder) -> Int?)? = null,
    val applyVerticalOnVH: ((viewHolder: RecyclerView.ViewHolder) -> Boolean)? = null,
    open val adapter: ItemAdapter? = null,
) : SpacingConfigProvider {
    /**
     * The spacing of a list from three rules by position: [horizontalSpacingProvider] between
     * items, [verticalSpacingProvider] above and below them, [sideSpacingProvider] at the list's
     * two edges.
     */
    constructor(
        horizontalSpacingProvider: (pos: Int) -> Int,
        verticalSpacingProvider: (pos: Int) -> Int,
        sideSpacingProvider: (pos: Int) -> Int
    ) : this(
        betweenSpacing = horizontalSpacingProvider,
        shouldApplyTopPadding = ALL,
        conditionalBottomSpacing = verticalSpacingProvider,
        conditionalTopSpacing = verticalSpacingProvider,
        conditionalEdgeSpacing = { pos, _, _, _, _ -> sideSpacingProvider(pos).let { it to it } }
    )

    /**
     * The spacing of a filter list: [res] between items, except where [noSpacingHorizontal] says
     * none; [resEnd] at the list's two edges, except where [noSpacingWithSide] says none; offsets
     * only on the view holders [isSpacingViewHolderFunction] accepts.
     */
    constructor(
        res: (pos: Int) -> Int,
        noSpacingWithSide: (pos: Int) -> Boolean,
        noSpacingHorizontal: (pos: Int) -> Boolean,
        resEnd: (pos: Int) -> Int,
        isSpacingViewHolderFunction: (viewHolder: RecyclerView.ViewHolder) -> Boolean
    ) : this(
        betweenSpacing = { pos -> if (noSpacingHorizontal(pos)) 0 else res(pos) },
        applyOffsetOnVH = isSpacingViewHolderFunction,
        conditionalEdgeSpacing = { pos, _, _, _, _ -> if (noSpacingWithSide(pos)) 0 to 0 else resEnd(pos).let { it to it } }
    )

    /**
     * Scale of a view holder that a list's decorations read (the home list header's lists give
     * one); null when none was given.
     */
    var viewHolderScaleProvider: ((viewHolder: RecyclerView.ViewHolder) -> Float?)? = null

    /**
     * The home list header's spacing: the first six rules as in the primary constructor;
     * [decorationCallback] gives a row's bottom padding (its between spacing when it gives null);
     * [viewHolderScaleProvider] is kept for the decorations. [adapter] (last, optional) keeps this
     * apart from the snippet list's constructor below.
     */
    constructor(
        betweenSpacing: (pos: Int) -> Int,
        shouldApplyOffset: (pos: Int) -> Boolean,
        shouldApplyTopPadding: ((pos: Int) -> Boolean)?,
        shouldApplyBottomPadding: ((pos: Int) -> Boolean)?,
        conditionalBottomSpacing: ((pos: Int) -> Int)?,
        conditionalTopSpacing: ((pos: Int) -> Int)?,
        applyOffsetOnVH: ((viewHolder: RecyclerView.ViewHolder) -> Boolean)?,
        decorationCallback: ((row: Int, minSpanSize: Int, maxSpanSize: Int, betweenSpacingCall: (posSpecific: Int) -> Int) -> Int?)?,
        conditionalEdgeSpacing: ((pos: Int, spanIndex: Int, spanSize: Int, spanCount: Int, isLayoutVertical: Boolean) -> Pair<Int, Int>?)?,
        viewHolderScaleProvider: ((viewHolder: RecyclerView.ViewHolder) -> Float?)?,
        adapter: ItemAdapter? = null,
    ) : this(
        betweenSpacing = betweenSpacing,
        shouldApplyOffset = shouldApplyOffset,
        shouldApplyTopPadding = shouldApplyTopPadding,
        shouldApplyBottomPadding = shouldApplyBottomPadding,
        conditionalBottomSpacing = conditionalBottomSpacing,
        conditionalTopSpacing = conditionalTopSpacing,
        applyOffsetOnVH = applyOffsetOnVH,
        bottomPaddingForRow = decorationCallback?.let { callback ->
            { row, minSpanSize, maxSpanSize, spacing -> callback(row, minSpanSize, maxSpanSize, spacing) ?: spacing(row) }
        },
        conditionalEdgeSpacing = conditionalEdgeSpacing,
        adapter = adapter,
    ) {
        // viewHolderScaleProvider is a body property, not a primary-constructor parameter, so this
        // constructor stores it after delegating.
        this.viewHolderScaleProvider = viewHolderScaleProvider
    }

    /**
     * A snippet list's spacing under its own names: [spacingResolver] between items (0 when null),
     * the divider, separator and section-break rules as offset, top and bottom padding rules,
     * [betweenSpacingProvider] below and [itemOffsetCalculator] above an item (0 when null),
     * [draggableViewHolderCheck] the holders offsets apply to, [bottomSpacingCalculator] a row's
     * bottom padding (its between spacing when null), [cornerRadiusPairProvider] the edge spacing
     * and [extraSpacingForType] a holder's own bottom spacing.
     */
    constructor(
        spacingResolver: (pos: Int) -> Int?,
        dividerVisibilityResolver: (pos: Int) -> Boolean,
        separatorPredicate: (pos: Int) -> Boolean,
        sectionBreakPredicate: (pos: Int) -> Boolean,
        betweenSpacingProvider: (pos: Int) -> Int,
        itemOffsetCalculator: (pos: Int) -> Int?,
        draggableViewHolderCheck: (viewHolder: RecyclerView.ViewHolder) -> Boolean,
        bottomSpacingCalculator: (row: Int, minSpanSize: Int, maxSpanSize: Int, betweenSpacingCall: (posSpecific: Int) -> Int) -> Int?,
        cornerRadiusPairProvider: (pos: Int, spanIndex: Int, spanSize: Int, spanCount: Int, isLayoutVertical: Boolean) -> Pair<Int, Int>?,
        extraSpacingForType: (viewHolder: RecyclerView.ViewHolder) -> Int?,
    ) : this(
        betweenSpacing = { pos -> spacingResolver(pos) ?: 0 },
        shouldApplyOffset = dividerVisibilityResolver,
        shouldApplyTopPadding = separatorPredicate,
        shouldApplyBottomPadding = sectionBreakPredicate,
        conditionalBottomSpacing = betweenSpacingProvider,
        conditionalTopSpacing = { pos -> itemOffsetCalculator(pos) ?: 0 },
        applyOffsetOnVH = draggableViewHolderCheck,
        bottomPaddingForRow = { row, minSpanSize, maxSpanSize, spacing ->
            bottomSpacingCalculator(row, minSpanSize, maxSpanSize, spacing) ?: spacing(row)
        },
        conditionalEdgeSpacing = cornerRadiusPairProvider,
        conditionBottomSpacingOnVH = extraSpacingForType,
    )

    // The offset decision is taken once, before branching on the layout manager, and the grid
    // branches share it; the Flexbox branch ignores it. Any other layout manager type leaves all
    // four sides at Int.MIN_VALUE.
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): Spacing {
        // Int.MIN_VALUE marks a side no rule wrote, and the returned Spacing reports it as is, for
        // example the top of a vertical item when neither top rule returns true.
        val left = Ref.IntRef().apply { element = Int.MIN_VALUE }
        val right = Ref.IntRef().apply { element = Int.MIN_VALUE }
        val top = Ref.IntRef().apply { element = Int.MIN_VALUE }
        val bottom = Ref.IntRef().apply { element = Int.MIN_VALUE }
        val layoutManager = parent.layoutManager
        val viewHolder = parent.getChildViewHolder(view)

        // For a known position the position rule decides alone. At -1 the holder rule is asked
        // first, and the position rule, called with -1, is the fallback when there is no holder
        // rule.
        val applyOffset = if (position != -1) shouldApplyOffset(position) else {
            try {
                applyOffsetOnVH?.invoke(viewHolder!!) ?: shouldApplyOffset(position)
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException from the holder rule is logged instead of ending the
                // layout pass, and the position rule decides with -1.
                AtomicLibUtils.logException(e)
                shouldApplyOffset(position)
            }
        }
        // Span size and index come from the grid's params, so an item covering two of four columns
        // is spaced as spanning spanIndex to spanIndex + 2.
        if (layoutManager is GridLayoutManager) {
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val spanSize = layoutParams.spanSize
            val spanIndex = layoutParams.spanIndex

            fillSpacingValues(applyOffset, left, this, position, right, viewHolder, top, bottom, spanIndex, spanSize, layoutManager.spanCount, layoutManager.orientation == LinearLayoutManager.VERTICAL)
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // The span size comes from the provider (default 1), not from the params, so a
            // full-span item counts as one span unless the provider says otherwise.
            val spanSize = staggeredGridViewSpanSizeProvider(position)
            val spanIndex = layoutParams.spanIndex
            val spanCount = layoutManager.spanCount
            fillSpacingValues(applyOffset, left, this, position, right, viewHolder, top, bottom, spanIndex, spanSize, spanCount, layoutManager.orientation == LinearLayoutManager.VERTICAL)
        } else if (layoutManager is FlexboxRVLayoutManager) {
            val layoutParams = view.layoutParams
            if (layoutParams is RecyclerView.LayoutParams) {
            }
            // Flexbox items get half the between spacing on every side, whatever the other rules
            // say, so two neighbours share the full gap; with 15, integer division gives 7 per
            // side.
            left.element = betweenSpacing(position) / 2
            right.element = betweenSpacing(position) / 2
            top.element = betweenSpacing(position) / 2
            bottom.element = betweenSpacing(position) / 2
        } else if (layoutManager is ZStaggeredGridLayoutManager) {
            val layoutParams =
                view.layoutParams as ZStaggeredGridLayoutManager.LayoutParams
            // The span index is -1 when the params carry no span.
            val spanSize: Int = layoutManager.getViewSpanSize(view)
            val spanIndex = layoutParams.span?.index ?: -1
            val spanCount = layoutManager.spanCount
            val item = adapter?.getItem(position) as SnippetItem?
            val booleanOption = item as? BooleanOptionProvider
            val spanWidth = if (booleanOption != null && booleanOption.flag == true){
                val identification: SpanConfigAware? = booleanOption as? SpanConfigAware ?: null
                val identification2Intercept = identification?.spanLayoutConfig?.spanCount
                val numColumns = identification2Intercept ?: spanCount
                spanCount/(if(numColumns==0) spanCount else numColumns)
            } else {
                val sectionCount = (item as? GridItemProvider)?.sectionCount ?: spanCount
                spanCount/(if(sectionCount==0) spanCount else sectionCount)
            }
            fillSpacingValues(
                applyOffset,
                left,
                this,
                position,
                right,
                viewHolder,
                top,
                bottom,
                spanIndex,
                spanSize,
                spanCount,
                layoutManager.orientation == LinearLayoutManager.VERTICAL
            )
        }
        return CapturedSpacingConfiguration(left, right, top, bottom)
    }

    // Reads each side from its cell on every access, so it reports whatever the cells hold at that
    // moment.
    private class CapturedSpacingConfiguration(
        private val left: Ref.IntRef,
        private val right: Ref.IntRef,
        private val top: Ref.IntRef,
        private val bottom: Ref.IntRef
    ) : Spacing {
        override val leftSpacing get() = left.element

        override val rightSpacing get() = right.element

        override val topSpacing get() = top.element

        override val bottomSpacing get() = bottom.element
    }

    companion object {
        /**
         * Default offset rule: every position, -1 included, gets left and right offsets.
         */
        private val ALL: (pos: Int) -> Boolean = { true }
        /**
         * Span size assumed for each staggered-grid item when no provider is given.
         */
        const val DEFAULT_STAGGERED_GRID_VIEW_SPAN_SIZE = 1

        /**
         * Writes only the sides its rules call for, in the order left and right, top, bottom,
         * holder bottom, so a later step can overwrite an earlier one.
         */
        private fun fillSpacingValues(
            applyOffset: Boolean,
            left: Ref.IntRef,
            spacingConfigurationHelper: SpacingConfigurationHelper,
            position: Int,
            right: Ref.IntRef,
            viewHolder: RecyclerView.ViewHolder?,
            top: Ref.IntRef,
            bottom: Ref.IntRef,
            spanIndex: Int,
            spanSize: Int,
            spanCount: Int,
            isLayoutVertical: Boolean
        ) {
            if (applyOffset) {
                // Vertical: left is between * (1 - spanIndex / spanCount) and right is between *
                // ((spanIndex + spanSize) / spanCount), both truncated. With spacing 12 and three
                // one-span columns, columns 0, 1 and 2 get 12/4, 8/8 and 4/12, so each inner gap
                // sums to 12 and each outer edge gets 12. Horizontal: left is the full spacing and
                // right is 0.
                left.element = if (isLayoutVertical) (
                        spacingConfigurationHelper.betweenSpacing(
                            position
                        ) * (1 - spanIndex / spanCount.toDouble())
                        ).toInt() else spacingConfigurationHelper.betweenSpacing(position)
                right.element =
                    if (isLayoutVertical) (spacingConfigurationHelper.betweenSpacing(position) * ((spanIndex + spanSize) / spanCount.toDouble())).toInt() else 0
                // A non-null pair from the edge rule replaces both values, first as left and
                // second as right; null keeps them. This runs only when offsets apply, in either
                // orientation.
                spacingConfigurationHelper.conditionalEdgeSpacing?.let {
                    it(
                        position,
                        spanIndex,
                        spanSize,
                        spanCount,
                        isLayoutVertical
                    )?.let { val1 ->
                        left.element = val1.first
                        right.element = val1.second
                    }
                }
            }
            if (isLayoutVertical) {
                // The holder rule is checked before the position rule. If either is true, top is
                // set to conditionalTopSpacing for this position, or to betweenSpacing when that
                // is null. A missing rule counts as false, so with neither rule top stays unset.
                if (spacingConfigurationHelper.applyVerticalOnVH?.invoke(viewHolder!!) == true) {
                    top.element =
                        (spacingConfigurationHelper.conditionalTopSpacing
                            ?: spacingConfigurationHelper.betweenSpacing)(position)
                } else if (spacingConfigurationHelper.shouldApplyTopPadding?.invoke(position) == true)
                    top.element =
                        (spacingConfigurationHelper.conditionalTopSpacing
                            ?: spacingConfigurationHelper.betweenSpacing)(position)
            } else {
                // In a horizontal list only this rule sets top; no rule or a null result leaves it
                // unset.
                spacingConfigurationHelper.orientationHorizontalConditionalTopSpacing?.invoke(
                    position
                )?.let {
                    top.element = it
                }
            }
            // Unlike top, bottom padding applies when the rule is missing or returns null; only an
            // explicit false skips it.
            if (spacingConfigurationHelper.shouldApplyBottomPadding?.invoke(position) != false) {
                // Per-position bottom spacing, using conditionalBottomSpacing when given and
                // otherwise betweenSpacing. It is handed to the row rule so that rule can query
                // other positions.
                val betweenSpacingInternal: (posSpecific: Int) -> Int = { posSpecific ->
                    (spacingConfigurationHelper.conditionalBottomSpacing
                        ?: spacingConfigurationHelper.betweenSpacing)(posSpecific)
                }
               // The row rule gets the position as row, the span index as minSpanSize, and
               // position + (spanCount - spanIndex) / spanSize - 1 as maxSpanSize. For example,
               // position 6 at span index 0 of three spans, with span size 1, gives 6 + 3 - 1 = 8.
               // Without a row rule, bottom is this position's per-position spacing.
               bottom.element = spacingConfigurationHelper.bottomPaddingForRow?.let {
                    val currentRow = position
                    val minSpanSize = spanIndex
                    val maxSpanSize = currentRow + ((spanCount - spanIndex)/ spanSize) - 1
                    it(currentRow, minSpanSize, maxSpanSize, betweenSpacingInternal)
                }?:betweenSpacingInternal(position)
            }
            // Only for a view with no position, a non-null result from the holder rule replaces
            // any bottom set above, even when the bottom padding rule returned false.
            if(position == -1) {
                spacingConfigurationHelper.conditionBottomSpacingOnVH?.invoke(viewHolder!!)?.let {
                    bottom.element = it
                }
            }
        }
    }
}
