/*
 * Hands each redirection request to RedirectionController with this fragment as its host, adding
 * no logic of its own.
 */
package com.elsavo.app.profilev2

import com.elsavo.app.v2.notification.utilities.RedirectionController

class RedirectionObserver(val fragment: HPValidateOTPFragment) :
	(RedirectionController.RedirectionRequest) -> Unit {
	override fun invoke(event: RedirectionController.RedirectionRequest) {
		RedirectionController.handleFragmentAction(fragment, event)
	}
}
