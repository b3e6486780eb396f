/*
 * Removes a tapped filter chip from the filter flow layout, marks its item unselected and
 * dispatches it through the callback. It then counts down a remaining-filter tally. When the tally
 * reaches zero, the empty-state meat-type prompt replaces the list and its label.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.View
import androidx.core.view.isVisible
import com.application.services.partner.menu.databinding.ItemViewBinding
import com.application.services.partner.menu.home.ui.HomeAction
import com.application.services.partner.menu.home.ui.model.MeatTypeItemData
import kotlin.jvm.internal.Ref

class FilterRemoveListener(
    val binding: ItemViewBinding,
    val filterItem: MeatTypeItemData,
    val viewRenderer: FilterHandler,
    val remainingCount: Ref.IntRef
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        // The filter section's views sit directly on ItemViewBinding.
        val filterSectionV2 = binding
        val flowLayout = filterSectionV2.rvFiltersList
        // The second argument is the view taken out, so it must be a direct child of rvFiltersList
        // for the removal to take effect.
        flowLayout.removeView(p2)
        filterItem.isSelected = false
        viewRenderer.callback?.dispatch(HomeAction.MeatType(filterItem))

        // Update boolean state when a filter is removed
        viewRenderer.callback?.dispatch(HomeAction.BooleanState(true))
        
        // Ref.IntRef is a mutable box, so this decrement is seen by every holder of the same
        // reference. With 2 chips, the first removal leaves 1 and the second reaches 0. Only an
        // exact hit on 0 triggers the swap; a tally already below 0 never does.
        remainingCount.element -= 1
        if (remainingCount.element == 0) {
            flowLayout.isVisible = false
            filterSectionV2.txtSelectHere.isVisible = false
            filterSectionV2.txtSelectMeatTypeHere.isVisible = true
        }
    }
}
