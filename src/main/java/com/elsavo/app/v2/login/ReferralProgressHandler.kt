/*
 * Shows the referral activity's progress dialog while loading is true and dismisses it otherwise.
 */
package com.elsavo.app.v2.login

class ReferralProgressHandler(private val referralActivity: HpReferralActivityV2) :
    Function1<Boolean, Unit> {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) referralActivity.progressDialog.show() else referralActivity.progressDialog.dismiss()
    }
}
