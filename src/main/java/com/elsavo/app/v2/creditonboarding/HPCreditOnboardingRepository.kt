package com.elsavo.app.v2.creditonboarding

import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.CreditOnboardOTPPOJO
import com.elsavo.app.v2.beans.CreditOnboardPOJO
import com.elsavo.app.v2.beans.CreditOtpValidationResponsePojo
import com.elsavo.app.v2.beans.CreditPlansPOJO
import com.elsavo.app.v2.beans.PostOtpRequestBody
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

/** Requests of the credit onboarding: its page, the plans, and the OTP that confirms it. */
class HPCreditOnboardingRepository(scope: CoroutineScope) : BaseHPRepository(scope) {

    suspend fun getOnboardDetails(): HPResponse<CreditOnboardPOJO> =
        getAs(NetworkConstants.Endpoints.CREDIT_ONBOARD, CreditOnboardPOJO::class.java)

    suspend fun getCreditPlans(): HPResponse<CreditPlansPOJO> =
        getAs(NetworkConstants.Endpoints.CREDIT_PLANS, CreditPlansPOJO::class.java)

    /** Sends the OTP that the user then enters to confirm the activation. */
    suspend fun getOtpForValidation(): HPResponse<CreditOnboardOTPPOJO> =
        getAs(NetworkConstants.Endpoints.CREDIT_ONBOARD_OTP, CreditOnboardOTPPOJO::class.java)

    /** The parsed answer on success, otherwise the error, with the other side null. */
    suspend fun validateOtp(requestBody: PostOtpRequestBody): Pair<CreditOtpValidationResponsePojo?, HPError?> {
        val response = rawPost(NetworkConstants.Endpoints.VALIDATE_OTP, body = requestBody)
        return Pair(
            response.first?.let { GsonHolder.getGson().fromJson(it, CreditOtpValidationResponsePojo::class.java) },
            response.second
        )
    }
}
