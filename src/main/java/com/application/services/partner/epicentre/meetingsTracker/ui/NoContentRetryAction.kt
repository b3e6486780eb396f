/*
 * Retry action for the add-meeting no-content view: discards the state data it receives and
 * refetches the add-meetings data on the view model scope, so the request is tied to the view
 * model rather than the fragment view.
 */
package com.application.services.partner.epicentre.meetingsTracker.ui

import androidx.lifecycle.viewModelScope
import com.application.services.partner.epicentre.meetingsTracker.model.getAddMeetingsData
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import kotlinx.coroutines.launch

class NoContentRetryAction(
    private val fragment: AddMeetingFragment
) : (NoContentViewStateData) -> Unit {

    override fun invoke(p: NoContentViewStateData) {
        val viewModel=fragment.viewModel
        val scope=viewModel.viewModelScope
        scope.launch {
            viewModel.getAddMeetingsData()
        }
    }
}
