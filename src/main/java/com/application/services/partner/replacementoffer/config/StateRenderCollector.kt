/*
 * Renders each emitted state onto the fragment's views: the list, toolbar title, progress bar,
 * toast, no-content view, and the first action button with its color.
 */
package com.application.services.partner.replacementoffer.config

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.showLongToast
import kotlinx.coroutines.flow.FlowCollector

class StateRenderCollector<T>(
    private val fragment: ReplacementOfferConfigFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any emitted value that is not a ReplacementOfferConfigState throws ClassCastException
        // here.
        val state = value as ReplacementOfferConfigState

        fragment.adapter.submitList(state.uiList)
        fragment.binding?.toolbar?.title = state.pageTitle
        fragment.binding?.progressBar?.isVisible = state.isLoading
        fragment.context?.showLongToast(state.errorMessage?.getValue())

        // The retry callback reloads the configuration through the fragment.
        fragment.binding?.ncv?.setStateData(state.ncv) {
            fragment.loadConfig()
        }

        fragment.binding?.actionButton?.bindButton(state.actionButtons.firstOrNull())

        fragment.binding?.actionButton?.apply {

            // Only the color changes here; taps while disabled still reach the click handler,
            // which highlights invalid fields.
            val colorRes = if (state.isSaveButtonEnabled)
                R.color.sushi_blue_500
            else
                R.color.colorTertiary

            setButtonColor(
                AppContextHolder.mContext.resources.getColor(colorRes, AppContextHolder.mContext.theme)
            )
        }
    }
}
