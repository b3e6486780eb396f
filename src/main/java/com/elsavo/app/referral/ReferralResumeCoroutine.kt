package com.elsavo.app.referral

import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ReferralResponse
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SignedInUserCache

// Uses the referral response handed to the screen if present; otherwise fetches it for the signed-in outlet.
internal suspend fun HPReferralVM.resumeCoroutine() {
    loadingLiveData.setValue(true)
    var referralDetailsResponse: ReferralResponse? =
        (getInteractor() as ReferralInteractor).referralResponse
    var error: HPError? = null
    // Fetches only when nothing was preloaded and the signed-in outlet has an id; otherwise error
    // stays null and errorLiveData gets null.
    if (referralDetailsResponse == null) {
        val singedInData = SignedInUserCache.signedInUserResponse
        singedInData?.outlet?.id?.toString()?.let { outletId ->
            val referralResponse = getRepository().fetchReferralDetails(
                BaseHPVM.getOutletName(),
                outletId
            )
            error = referralResponse.second
            referralDetailsResponse = referralResponse.first?.response
        }
    }

    // Loading is cleared before either result or error is posted.
    loadingLiveData.setValue(false)
    referralDetailsResponse?.referralDetails?.let {
        referralDetailsLiveData.setValue(it)
    } ?: run {
        errorLiveData.setValue(error)
    }
}
