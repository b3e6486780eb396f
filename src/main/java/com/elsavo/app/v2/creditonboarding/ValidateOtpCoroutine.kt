/*
 * Sends the OTP for validation. On success it posts the response's successModalPopUp, and on
 * failure it picks which error event to fire.
 */
package com.elsavo.app.v2.creditonboarding

import com.google.gson.JsonNull
import com.elsavo.app.v2.beans.PostOtpRequestBody

suspend fun CreditOnboardViewModel.validateOtpCoroutine(requestBody: PostOtpRequestBody)
{
    repository.validateOtp(requestBody).run {
        first?.run {
            //successfully validated case
            successModalEvent.value = this.response?.successModalPopUp
        }?:run{
            //error case
            second?.run {
                // An error whose data is JsonNull is shown as a message through otpErrorEvent. Any
                // other error goes to errorEvent.
                if(error?.data is JsonNull)
                {
                    otpErrorEvent.value = error?.message
                }
                else
                {
                    errorEvent.value = this
                }
            }?:run{
                // When first and second are both null, errorEvent receives null.
                errorEvent.value = second
            }
        }
    }
}
