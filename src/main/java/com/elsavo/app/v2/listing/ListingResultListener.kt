/*
 * Handles fragment results for the listing, chosen by kind. Kind 0 reads a FilterCapsule and
 * applies its filter data through the view model's interactor, then refreshes the UI and reloads
 * products. Any other kind reads a CTAAction and passes it to the endpoint handler tagged as a
 * popup CTA tap.
 */
package com.elsavo.app.v2.listing

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.beans.FilterCapsule

class ListingResultListener(
    private val fragment: HPListingFragment,
    private val kind: Int
) : FragmentResultListener {

    override fun onFragmentResult(key: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                // Filter-capsule result.
                val config = bundle.getParcelable<FilterCapsule>("filter_options_fragment_data_key")
                val viewModel = fragment.viewModel
                // A missing capsule skips both filtering and reloading.
                if (config != null) {
                    config.filterData?.let {
                        // applyFilterData runs once per filterData index, for example 3 times for
                        // 3 entries; the cast throws ClassCastException if the interactor is
                        // another type.
                        for (index in 0 until it.size) {
                            (viewModel.getInteractor() as HPListingInteractor).applyFilterData(config, index, viewModel.filterCapsuleConfigs)
                        }
                    }
                    // A capsule with null or empty filterData still triggers a UI update and
                    // product reload.
                    viewModel.updateUIAndLoadProducts()
                }
            }
            else -> {
                // CTA bottom-sheet result.
                val successAction = bundle.getParcelable<CTAAction>("fragment_result_success_bs_data_key")
                // successAction is null when the bundle lacks the key, and it is passed on without
                // a check.
                fragment.viewModel.handleEndpointAction(successAction, "POPUP_CTA_ACTION_TAP")
            }
        }
    }
}
