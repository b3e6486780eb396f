/*
 * Renders each details state onto the fragment: toolbar title, subtitle and back action, the
 * loading overlay, and an error toast. Each emission rewrites all of these, and view updates are
 * skipped while the binding is null.
 */
package com.application.services.partner.epicentre.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.epicentre.network.model.GrowthCentreDetailsState
import com.application.services.partner.epicentre.meetingsTracker.ui.BackClickListener
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

internal class GrowthCentreDetailsStateCollector(
    private val fragment: GrowthCentreDetailsFragment,
) : FlowCollector<GrowthCentreDetailsState> {

    override suspend fun emit(value: GrowthCentreDetailsState) {
        fragment.binding?.toolbar?.let { toolbar ->
            toolbar.title = value.pageTitle
            toolbar.subtitle = value.pageSubTitle
            // A fresh back listener is set on every emission.
            toolbar.setNavigationOnClickListener(BackClickListener(fragment, 3))
        }

        fragment.binding?.loadingView?.visibility =
            if (value.isLoading) View.VISIBLE else View.GONE

        // A toast call happens on every emission while the fragment has a context, and the error
        // message may be null.
        fragment.context?.let { context ->
            showToast(R.color.sushi_merchant_grey_800, context, value.errorMessage?.getValue())
        }
    }

}
