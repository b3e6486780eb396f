package com.elsavo.app.v2.cartv2

import androidx.lifecycle.ViewModel

/**
 * The universal bottom sheet's view model; the sheet's result (request key
 * "fragment_result_universal_bs_request_key") names the action taken under [ACTION].
 */
class UniversalBSViewModel : ViewModel() {
    companion object {
        /** The result key of the action taken ([UniversalBSData.ActionID]). */
        const val ACTION = "universal_bs_action"
    }
}
