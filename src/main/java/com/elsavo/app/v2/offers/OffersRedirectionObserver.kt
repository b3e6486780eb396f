/*
 * Passes each redirection request, together with the fragment, to
 * RedirectionController.handleFragmentAction.
 */
package com.elsavo.app.v2.offers

import com.elsavo.app.v2.notification.utilities.RedirectionController

class OffersRedirectionObserver(private val fragment: HpOffersFragment) : Function1<RedirectionController.RedirectionRequest, Unit> { override fun invoke(action: RedirectionController.RedirectionRequest) { RedirectionController.handleFragmentAction(fragment, action) } }
