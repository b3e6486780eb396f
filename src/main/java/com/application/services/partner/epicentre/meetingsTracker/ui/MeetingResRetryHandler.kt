/*
 * Retry action for the resource selector's no-content view: ignores the state data it receives and
 * reloads the selector data in a coroutine on the view model scope.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import androidx.lifecycle.viewModelScope
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import kotlinx.coroutines.launch

class MeetingResRetryHandler(
    private val fragment:MeetingResSelectorFragment
) : (NoContentViewStateData) -> Unit {

    override fun invoke(p: NoContentViewStateData) {

        val fr = fragment
        val viewModel = fr.viewModel
        viewModel.viewModelScope.launch {
            viewModel.getMeetingResSelectData()
        }
    }
}
