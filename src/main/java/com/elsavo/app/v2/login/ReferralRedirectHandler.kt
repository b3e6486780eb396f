/*
 * Hands each redirection request unchanged to RedirectionController, together with the referral
 * activity.
 */
package com.elsavo.app.v2.login

import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest

class ReferralRedirectHandler(private val referralActivity: HpReferralActivityV2) :
    Function1<RedirectionRequest, Unit> {
    override fun invoke(redirectionData: RedirectionRequest) {
        RedirectionController.handleActivityAction(referralActivity, redirectionData)
    }
}
