/*
 * Passes each redirection request together with the fragment to
 * RedirectionController.handleFragmentAction; no other work is done here.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

import com.elsavo.app.v2.notification.utilities.RedirectionController

internal class RedirectionHandler2(private val fragment: HPItemScheduleFragment) :
    (RedirectionController.RedirectionRequest) -> Unit {
    override fun invoke(action: RedirectionController.RedirectionRequest) {
        RedirectionController.handleFragmentAction(fragment, action)
    }
}
