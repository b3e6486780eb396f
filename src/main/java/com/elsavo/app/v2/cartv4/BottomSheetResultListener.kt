/*
 * Reacts to fragment results for the cart activity by kind. Kind 0 passes the universal
 * bottom-sheet action, which may be null, to the popup callback handler. Any other kind resets and
 * refreshes the cart.
 */
package com.elsavo.app.v2.cartv4

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.elsavo.app.hpuikit.models.CTAAction

internal class BottomSheetResultListener(
    private val activity: HPCartActivityV4,
    private val kind: Int,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (kind == 0) {
            val actionData = bundle?.getParcelable<CTAAction>("fragment_result_universal_bs_data_key")
            activity.viewModel.handlePopupCallbackEvents(actionData)
        } else {
            val actionData = bundle?.getParcelable<CTAAction>("bs_widget_data_key")
            activity.viewModel.resetAndRefreshCart()
        }
    }
}
