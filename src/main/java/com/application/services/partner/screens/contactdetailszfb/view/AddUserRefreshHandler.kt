/*
 * Retries the invite by calling submitInvite again, ignoring the error title and message passed
 * in.
 */
package com.application.services.partner.screens.contactdetailszfb.view

class AddUserRefreshHandler(
    val fragment: AddUserFragment,
) : (String?, String?) -> Unit {
    override fun invoke(errorTitle: String?, errorMessage: String?) {
        fragment.submitInvite()
    }
}
