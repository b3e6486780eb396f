/*
 * Shows each toast on the referral activity; a null toast is passed on as is.
 */
package com.elsavo.app.v2.login

import com.elsavo.app.hpuikit.HPToastPOJO

class ReferralToastHandler(private val referralActivity: HpReferralActivityV2) :
    Function1<HPToastPOJO?, Unit> {
    override fun invoke(toast: HPToastPOJO?) {
        referralActivity.showToast(toast)
    }
}
