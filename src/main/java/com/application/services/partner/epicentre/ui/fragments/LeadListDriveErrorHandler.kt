/*
 * Error callback for the no-content view that ignores the data it receives and asks the view model
 * to relaunch its search job.
 */
package com.application.services.partner.epicentre.ui.fragments

import com.application.services.partner.epicentre.ui.viewmodels.LeadListViewModel2
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class LeadListDriveErrorHandler(private val fragment: LeadListDriveResponseUserInputFragment) : (NoContentViewStateData) -> Unit {
    override fun invoke(data: NoContentViewStateData) {
        fragment.viewModel.relaunchSearchJob()
    }
}
