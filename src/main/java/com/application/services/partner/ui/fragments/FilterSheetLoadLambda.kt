/*
 * Reloads filter data for a FilterBottomSheetFragment whenever it is invoked, ignoring the state
 * data it receives.
 */
package com.application.services.partner.ui.fragments

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import kotlinx.coroutines.launch

class FilterSheetLoadLambda(
    val fragment:FilterBottomSheetFragment,
):(NoContentViewStateData) -> Unit {

    override fun invoke(p1: NoContentViewStateData) {
        // The API call action is resolved at once from screenId, before the coroutine starts.
        val data = fragment.applyListener?.getApiCallAction(
            fragment.screenId
        )
        // Running in the view lifecycle scope cancels the fetch when the view is destroyed. A null
        // action launches a coroutine that does nothing.
        fragment.viewLifecycleOwner.lifecycleScope.launch {

            data?.let {
                fragment.fetchFilterData(it, fragment.filtersAdapter)
            }

        }

    }
}
