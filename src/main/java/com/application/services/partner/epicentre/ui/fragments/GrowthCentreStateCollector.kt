/*
 * Applies each GrowthCentreState to the fragment: toolbar title and visibility, the progress bar
 * from isLoading, and a toast built from errorMessage. Every view access goes through the nullable
 * binding and context, so an emission that arrives after the view or context is gone skips those
 * updates.
 */
package com.application.services.partner.epicentre.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.epicentre.network.model.GrowthCentreState
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

internal class GrowthCentreStateCollector(private val fragment: GrowthCentreFragment) : FlowCollector<GrowthCentreState> {
    override suspend fun emit(value: GrowthCentreState) {
        setupToolbar(value)
        with(fragment) {
            binding?.progressBar?.isVisible = value.isLoading
            context?.let { showToast(R.color.sushi_merchant_grey_800, it, value.errorMessage?.getValue()) }
        }
    }

    private fun setupToolbar(state: GrowthCentreState) {

        fragment.binding?.toolbar?.apply {
            title = state.pageTitle
            // A null or blank pageTitle hides the toolbar, for example a title of only spaces.
            isVisible = state.pageTitle?.isNotBlank() == true
            setNavigationOnClickListener {
                // Back navigation finishes the whole hosting activity, not just this fragment.
                fragment.activity?.finish()
            }
        }

    }
}
