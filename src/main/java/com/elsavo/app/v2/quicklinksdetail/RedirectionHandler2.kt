/*
 * Passes each redirection request unchanged to RedirectionController.handleFragmentAction with the
 * fragment as host, the same route PopupSheetHandler uses.
 */
package com.elsavo.app.v2.quicklinksdetail

import com.elsavo.app.v2.notification.utilities.RedirectionController

class RedirectionHandler2(
    private val fragment: HPQLDetailFragment
) : Function1<RedirectionController.RedirectionRequest, Unit> {

    override fun invoke(request: RedirectionController.RedirectionRequest) {
        RedirectionController.handleFragmentAction(fragment, request)
    }
}
