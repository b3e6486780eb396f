/*
 * Handles bottom-sheet results by kind. Kind 0 navigates by a CTAAction read from one key, but
 * only when that action is present. Any other kind passes a possibly null CTAAction from another
 * key to the endpoint handler with an empty tag.
 */
package com.elsavo.app.v2.listing

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.elsavo.app.hpuikit.models.CTAAction

class ListingSheetResultListener(
    private val fragment: HPListingFragment,
    private val kind: Int
) : FragmentResultListener {

    override fun onFragmentResult(key: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                // CTA bottom-sheet result.
                val data = bundle.getParcelable<CTAAction>("fragment_result_data_key")
                // Absent data is ignored rather than triggering navigation.
                if (data != null)
                    fragment.viewModel.navigateByCtaAction(data)
            }
            else -> {
                // BS widget action.
                val action = bundle.getParcelable<CTAAction>("bs_widget_data_key")
                fragment.viewModel.handleEndpointAction(action, "")
            }
        }
    }
}
