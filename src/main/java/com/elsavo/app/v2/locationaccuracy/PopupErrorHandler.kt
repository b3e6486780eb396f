package com.elsavo.app.v2.locationaccuracy

import com.elsavo.app.v2.utilities.HPError

/** Shows the emitted error on the popup. */
class PopupErrorHandler(private val popup: HPLocationAddressPopup) : (HPError?) -> Unit {
    /**
     * The error may be null.
     */
    override fun invoke(error: HPError?) {
        popup.handleError(error)
    }
}
