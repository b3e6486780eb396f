/*
 * Forwards a CTAAction from a fragment result to the view model's redirection handling. Kind 0
 * reads the generic result key, and any other value reads the plus bottom-sheet key.
 */
package com.elsavo.app.v2.cartv4

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.elsavo.app.hpuikit.models.CTAAction

internal class CartActionResultListener(
    private val activity: HPCartActivityV4,
    private val kind: Int,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (kind == 0) {
            val actionData = bundle.getParcelable<CTAAction>("fragment_result_data_key")
            // A result with no parcelable under the expected key is dropped without any callback.
            if (actionData != null) {
                activity.viewModel.handleActionRedirection(actionData)
            }
        } else {
            val actionData = bundle.getParcelable<CTAAction>("plus_bs_widget_data_key")
            if (actionData != null) {
                activity.viewModel.handleActionRedirection(actionData)
            }
        }
    }
}
