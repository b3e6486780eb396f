package com.elsavo.app.v2.cartv2

import androidx.lifecycle.ViewModel

/**
 * The universal popup's view model; the popup's result (request key
 * "fragment_result_universal_popup_request_key") names the action under [ACTION] and carries its
 * data, as JSON, under [DATA].
 */
class UniversalPopupViewModel : ViewModel() {
    companion object {
        /** The result key of the action taken ([UniversalPopupFragment.ActionId]). */
        const val ACTION = "universal_popup_action"

        /** The result key of the action's data (JSON of a [RedirectionData]). */
        const val DATA = "universal_popup_data"
    }
}
