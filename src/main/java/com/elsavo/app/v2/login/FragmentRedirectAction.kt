/*
 * A function object that routes any redirection request through RedirectionController, with
 * HpPasswordFragment as the host.
 */
package com.elsavo.app.v2.login

import com.elsavo.app.v2.notification.utilities.RedirectionController

class FragmentRedirectAction(private val f: HpPasswordFragment) :
    (RedirectionController.RedirectionRequest) -> Unit {
    override fun invoke(redirectionData: RedirectionController.RedirectionRequest) {
        RedirectionController.handleFragmentAction(f, redirectionData)
    }
}
