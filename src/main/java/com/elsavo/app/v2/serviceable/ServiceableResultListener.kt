package com.elsavo.app.v2.serviceable

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.elsavo.app.hpuikit.models.CTAAction

/**
 * Fragment result listener used by [HPServiceableFragment].
 * - type 0: passes the returned CTA action, if any, to the parent view model.
 * - other types: passes the returned action to the parent view model with the universal popup endpoint.
 */
internal class ServiceableResultListener(
    private val fragment: HPServiceableFragment,
    private val type: Int
) : FragmentResultListener {

    /**
     * Each type reads its own bundle key, so the key must match the one the result was sent with.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (type) {
            0 -> {
                val action = bundle.getParcelable<CTAAction>("fragment_result_data_key")
                // A missing action is ignored.
                action?.let { fragment.parentViewModel.handleCtaAction(it) }
            }
            else -> {
                val action = bundle.getParcelable<CTAAction>("plus_bs_widget_data_key")
                // Unlike type 0, a missing action is still passed on, as null.
                fragment.parentViewModel.handleCtaActionWithEndpoint(action, "UNIVERSAL_POPUP_ENDPOINT")
            }
        }
    }
}
