/*
 * Connects the tape-size screen to the cart store. It builds one collector for TapeCartState and
 * then collects the view model's state flow in the fragment's view lifecycle scope. On each state,
 * a pending edit-address or order-confirmation event pops the screen, and the confirmation also
 * posts an empty fragment result first. The size list is then resubmitted to the adapter, and a
 * pending unit-selection event opens TapeUnitSelectionBottomSheet. observe reads
 * viewLifecycleOwner, so it must run only after the fragment's view exists.
 */
package com.application.services.partner.support.screens.tapes.tapesize

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.support.screens.tapes.TapeCartState
import com.application.services.partner.support.screens.tapes.unitselection.TapeUnitSelectionBottomSheet
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.SharedKitHelpers

class TapeSizeObserverCoroutine(
    private val fragment: TapeSizeSelectionFragment
) {

    fun observe() {
        val fragment = fragment
        val flowCollector = FlowCollector<TapeCartState> { tapeSelectionState ->
            if (tapeSelectionState.editAddressAction.getContentIfNotHandled() != null) {
                fragment.parentFragmentManager.popBackStack()
            }
            if (tapeSelectionState.orderConfirmationEvent.getContentIfNotHandled() != null) {
                // The Bundle is empty, so the listener learns only that the result arrived under
                // this key.
                fragment.parentFragmentManager.setFragmentResult("tape_selection_order_confirmation", Bundle())
                fragment.parentFragmentManager.popBackStack()
            }
            // The list is resubmitted on every emission, even when a branch above has just popped
            // the screen.
            fragment.adapter.submitList(
                tapeSelectionState.tapeSizeList
            )

            if (tapeSelectionState.tapeUnitSelectionEvent.getContentIfNotHandled() != null) {
                // The sheet is shown through childFragmentManager so that its parentFragment is
                // this fragment, which the sheet uses to obtain the same TapeCartViewModel.
                val tapeUnitSelectionBottomSheet = TapeUnitSelectionBottomSheet()
                tapeUnitSelectionBottomSheet.show(
                    fragment.childFragmentManager,
                    "TapeUnitSelectionBottomSheet"
                )
            }
        }

        // The view's lifecycle is used, not the fragment's, so collection is cancelled when the
        // view is destroyed and restarts on a fresh view.
        val lifecycleOwner: LifecycleOwner =
            fragment.viewLifecycleOwner
        // Collects the state only while the view lifecycle is at least STARTED.
        lifecycleOwner.lifecycleScope.launch {
            fragment.viewModel.store.stateFlow
                .flowWithLifecycle(
                    lifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                )
                .collect(flowCollector)
        }
    }
}
