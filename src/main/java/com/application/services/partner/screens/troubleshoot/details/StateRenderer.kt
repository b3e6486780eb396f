/*
 * Collects each TroubleshootDetailsState and writes it into the fragment's progress container,
 * list adapter, action button, toolbar title and a toast. Every emission redraws all of these from
 * that single state.
 */
package com.application.services.partner.screens.troubleshoot.details

import androidx.core.view.isVisible
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.flow.FlowCollector

// Renders each emitted screen state into the fragment's views
class StateRenderer(private val fragment: TroubleshootDetailsFragment) : FlowCollector<TroubleshootDetailsState> {
    override suspend fun emit(state: TroubleshootDetailsState) {
        with(fragment) {
            
            binding.progressContainer.isVisible = state.isLoading
            adapter.submitList(state.uiList)
            
            binding.actionButton.bindButton(state.buttonData)
            
            // A null or blank title leaves the toolbar showing its previous title.
            state.pageTitle?.let { title ->
                if (title.isNotBlank()) {
                    binding.toolbar.title = title
                }
            }
            
            context?.showShortToast(state.errorMessage?.getValue())
        }
    }
}
