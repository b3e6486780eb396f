/*
 * When the no-content view asks for a retry, ignores the passed state and runs
 * GetBottomTabConfigContinuation for the view model inside its viewModelScope, so the work is
 * cancelled with the view model.
 */
package com.application.services.partner.epicentre

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import kotlinx.coroutines.launch

internal class EpicentreNoContentRetry(
    private val activity: EpicentreActivity,
): (NoContentViewStateData) -> Unit {

    override fun invoke(data: NoContentViewStateData) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch {
            GetBottomTabConfigContinuation(viewModel).run()
        }
    }
}
