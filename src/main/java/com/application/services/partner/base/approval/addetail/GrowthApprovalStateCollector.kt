package com.application.services.partner.base.approval.addetail

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.base.approval.ApprovalButtonBinder
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

// Flow collector that applies ad detail UI state changes to the Fragment.
internal class GrowthApprovalStateCollector<T>(
  private val fragment: GrowthApprovalAdDetailFragment
) : FlowCollector<T> {
  /**
   * The cast is unchecked, so a value of any other type fails here with a ClassCastException; only
   * GrowthApprovalAdDetailState emissions are expected. The list is submitted even when binding is
   * null, so the adapter stays current while the view is gone.
   */
  override suspend fun emit(value: T) {
    // Convert the erased generic value back to the expected UI state type.
    @Suppress("UNCHECKED_CAST")
    val state = value as GrowthApprovalAdDetailState

    // Submit the latest UI list to the RecyclerView adapter.
    fragment.adapter.submitList(state.uiList)

    // Snapshot the current binding to safely access and update view references.
    fragment.binding?.let { b ->
      // Update toolbar title with the page title from the latest state.
      b.toolbar.title = state.pageTitle

      // Bind the primary button (index 0).
      ApprovalButtonBinder.bindButton(b.primaryButton, state.actionButtons.getOrNull(0))

      // Bind the secondary button (index 1).
      ApprovalButtonBinder.bindButton(b.secondaryButton, state.actionButtons.getOrNull(1))

      // Display TNC text or hide the view if there is no text.
      b.subtitleText.setTextOrHide(state.tncText)

      // Sync the TNC checkbox checked state from the UI model.
      b.tncCheckBox.isChecked = state.tncIsChecked

      // Update the secondary button state from the TNC checked flag.
      b.secondaryButton.setButtonState(state.tncIsChecked)

      // Show the loading overlay while the screen is in a loading state.
      b.container.visibility = if (state.isLoading) View.VISIBLE else View.GONE
    }

    // Show the pending message, if any.
    val ctx = fragment.context ?: return
    // Consuming the message here means it is shown at most once; a detached fragment returns early
    // above and leaves it unconsumed for a later emission.
    showToast(R.color.sushi_merchant_grey_800, ctx, state.errorMessage?.consume())
  }
}
