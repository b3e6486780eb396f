/*
 * Renders each emitted extra-rider state onto the sheet, covering the list, title, error toast,
 * action button, cancelability and loading visibility, and refreshes the root view last so it sees
 * every field already applied.
 */
package com.application.services.partner.order.ui.fragments

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.order.viewmodels.ExtraRiderBottomSheetStateV2
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.setButtonState
import kotlinx.coroutines.flow.FlowCollector

class ExtraRiderStateCollector(private val extraRiderSheet: ExtraRiderBottomSheetV2) :
    FlowCollector<ExtraRiderBottomSheetStateV2> {
    override suspend fun emit(value: ExtraRiderBottomSheetStateV2) = with(extraRiderSheet) {
        adapter.value.submitList(value.uiList, ListSubmitCallback(this, 0))
        binding?.titleText?.text = value.pageTitle
        // Runs on every emission with errorMessage's value, null included, and is skipped only
        // when the sheet has no context.
        context?.let { showToast(R.color.sushi_merchant_grey_800, it, value.errorMessage?.getValue()) }
        binding?.actionButton?.setButtonState(value.isActionButtonEnabled)
        // A null or blank buttonText keeps the label the button already shows.
        value.buttonText?.takeIf { it.isNotBlank() }?.let {
            binding?.actionButton?.text = it
        }
        isCancelable = value.isCancelable
        // The close button is shown exactly when the sheet is cancelable.
        binding?.closeButton?.isVisible = value.isCancelable
        binding?.loadingView?.isVisible = value.isLoading
        // The loading view and the content group are opposites, and while loading the group is
        // gone rather than just invisible.
        binding?.group?.isGone = value.isLoading
        updateRootView(binding?.rootView)
    }
}
