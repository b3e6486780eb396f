/*
 * Holds a referral response handed in by the activity, so resumeCoroutine can use it and skip the
 * network fetch.
 */
package com.elsavo.app.referral

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.ReferralResponse
import kotlinx.coroutines.CoroutineScope

class ReferralInteractor(coroutineScope: CoroutineScope) : BaseHPInteractor(coroutineScope) {
    var referralResponse: ReferralResponse? = null
}
