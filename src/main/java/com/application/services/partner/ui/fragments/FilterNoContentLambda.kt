/*
 * Pushes no-content state data into the filter sheet's empty-state view and gives it a fresh
 * FilterSheetLoadLambda as its callback.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class FilterNoContentLambda(
    val fragment: FilterBottomSheetFragment,
):(NoContentViewStateData) -> Unit {
   override fun invoke(p1: NoContentViewStateData) {
       fragment.binding?.emptyState?.setStateData(p1,FilterSheetLoadLambda(fragment))
    }

}
