package com.elsavo.app.v2.orderdetails

import com.elsavo.app.v2.notification.utilities.RedirectionController

/**
 * Forwards redirection requests raised on the order summary screen to [RedirectionController].
 */
class RedirectionHandler2(val fragment: HPOrderDetailsSummaryFragment): (RedirectionController.RedirectionRequest) -> Unit {

    /**
     * Hands every request to RedirectionController with this fragment as the host, adding no
     * filtering of its own.
     */
    override fun invoke(request: RedirectionController.RedirectionRequest) {
        RedirectionController.handleFragmentAction(fragment, request)
    }

}
