package com.application.services.partner.replacementoffer.track

import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.uikit.utils.bindButton
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showToast
import com.zomato.ui.atomiclib.utils.orEmptyCharSequence
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [ReplacementOfferTrackingState] and updates the UI.
 *
 * Acts as the **Render** part of [ReplacementOfferTrackingFragment].
 */
class ReplacementOfferTrackingStateCollector(private val fragment: ReplacementOfferTrackingFragment) :
    FlowCollector<ReplacementOfferTrackingState> {
    /**
     * Runs on every state emission, so each view is reset from the full state rather than patched;
     * a null binding (view destroyed) makes every view update a no-op.
     */
    override suspend fun emit(value: ReplacementOfferTrackingState) {
        with(fragment) {
            with(value) {
                // Show/Hide page loader
                binding?.progressBar?.isVisible = isLoading

                // Show/Hide NCV
                binding?.noContentView?.setStateData(ncv) { viewModel.getData() }

                // Update Page Title
                binding?.toolbar?.title = pageTitle?.text.orEmptyCharSequence

                // Update Primary Button
                primaryButtonData?.let {
                    // Button is bound only when primaryButtonData is non-null, so a null value
                    // leaves the previously bound button and click handler in place.
                    binding?.primaryButton?.run {
                        bindButton(it)
                        // The handler receives the current button data, replacing the one attached
                        // on the previous emission.
                        setDebouncedClick(DebouncedClickHandler(fragment, it))
                    }
                }

                // Show error toast
                context?.let { showToast(R.color.sushi_merchant_grey_800, it, errorMessage?.getValue()) }

                // Update RecyclerView Adapter using submitList
                adapter.submitList(uiList)
            }
        }
    }
}
