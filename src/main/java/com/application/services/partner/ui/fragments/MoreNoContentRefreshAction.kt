/*
 * Refresh action for the More screen's no-content view. It ignores the state data and reloads
 * settings only while the fragment's view is active.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class MoreNoContentRefreshAction constructor(private val fragment: MoreFragment) : (NoContentViewStateData) -> Unit {
    override operator fun invoke(it: NoContentViewStateData) {

            if(this@MoreNoContentRefreshAction.fragment.isViewActive()){
                 this@MoreNoContentRefreshAction.fragment.viewModel.getMoreSettings()
            }

        }
}
