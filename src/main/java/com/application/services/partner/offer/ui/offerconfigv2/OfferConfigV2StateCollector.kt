/*
 * Renders each emitted offer-config state onto the fragment's views. The list goes to the adapter,
 * the title and progress bar follow the state, and an error message is shown as a long toast. The
 * no-content view gets a reload action, and the bottom button is bound to the first action button
 * and coloured by the enabled flag.
 */
package com.application.services.partner.offer.ui.offerconfigv2

import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.showLongToast
import kotlinx.coroutines.flow.FlowCollector

class OfferConfigV2StateCollector<T>(private val fragment: OfferConfigV2Fragment) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is not checked at compile time; any value other than an OfferConfigV2State throws
        // ClassCastException here. Destructuring is positional, so these names must follow the
        // order of the state's properties.
        val (
            uiList,
            isLoading,
            errorMsg,
            pageTitle,
            ncv,
            isButtonEnabled,
            actionButtons
        ) = value as OfferConfigV2State
        fragment.adapter.submitList(uiList)
        fragment.binding?.toolbar?.title = pageTitle
        fragment.binding?.progressBar?.visibility =
            if (isLoading) View.VISIBLE else View.GONE
        fragment.context?.showLongToast(errorMsg?.getValue())
        fragment.binding?.noContentView?.setStateData(ncv, ReloadAction(fragment))
        // With no action buttons, firstOrNull passes null to bindButton.
        fragment.binding?.button?.bindButton(actionButtons.firstOrNull())
        fragment.binding?.button?.setButtonColor(
            AppContextHolder.mContext.resources.getColor(
                if (isButtonEnabled) R.color.sushi_blue_500 else R.color.colorTertiary,
                AppContextHolder.mContext.theme
            ))
    }
}
