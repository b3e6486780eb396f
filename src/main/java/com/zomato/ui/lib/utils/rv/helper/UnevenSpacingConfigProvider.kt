/*
 * Supplies per-item horizontal spacing to a SpacingDecoration. It uses grid span data to find
 * whether an item sits at a row's edges, and falls back to adapter position when the view has no
 * GridLayoutManager params. Items that fail the predicate get null.
 */
package com.zomato.ui.lib.utils.rv.helper

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

class UnevenSpacingConfigProvider(
    val leftSpacing: Int = AtomicLibUtils.getDimensionOffset(R.dimen.sushi_spacing_mini),
    val rightSpacing: Int = 0,
    val shouldApplyUnevenSpacing: (position: Int) -> Boolean
): SpacingDecoration.SpacingConfigProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): Spacing? {

        val layoutManager = parent.layoutManager as? GridLayoutManager
        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams
        val value: Int? = layoutParams?.spanIndex
        val spanSize: Int? = layoutParams?.spanSize
        val spanCount = layoutManager?.spanCount

        // Without span data, only adapter position 0 counts as first, and only the final adapter
        // item counts as last.
        val isFirstInColumn: Boolean = value?.let { it == 0 } ?: (position == 0)
        val isLastInColumn: Boolean = if(value != null && spanCount != null && spanSize != null) {
            // An item ends the row when its span reaches the right edge. With spanCount 3 and
            // spanSize 1, spanIndex 2 is last. A full-width item with spanSize 3 at index 0 is
            // both first and last.
            value == spanCount-spanSize
        } else {
            position == (parent.adapter?.itemCount ?: 0) - 1
        }

        // With the default rightSpacing of 0, a middle item would get zero on both sides, so null
        // is returned for it instead.
        return if(shouldApplyUnevenSpacing(position) && (rightSpacing != 0 || isFirstInColumn || isLastInColumn) ) {
            object : Spacing {
                override val leftSpacing: Int get() {
                    return if(isFirstInColumn) this@UnevenSpacingConfigProvider.leftSpacing else 0
                }

                override val rightSpacing: Int get() {
                    return if(isLastInColumn) this@UnevenSpacingConfigProvider.leftSpacing else this@UnevenSpacingConfigProvider.rightSpacing
                }

                override val topSpacing: Int get() {
                    return Int.MIN_VALUE
                }

                override val bottomSpacing: Int get() {
                    return Int.MIN_VALUE
                }
            }
        } else null

    }
}
