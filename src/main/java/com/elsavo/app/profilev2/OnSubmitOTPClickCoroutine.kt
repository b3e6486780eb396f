/*
 * Handles a submitted OTP by branching on the view model's source string, and either hands the OTP
 * on or sends it to a backend endpoint. The network branches call showProgress, issue a delete,
 * post or put through NetworkErrorMapper, then clear isLoading and post either the mapped error to
 * errorLiveData or a success value to a LiveData field of the view model. The class keeps no state
 * of its own: all reads and writes go through the HPValidateOTPVM passed in, and every update uses
 * postValue.
 */
package com.elsavo.app.profilev2

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.toObject
import com.elsavo.app.v2.beans.OTPEmailPOJO
import com.elsavo.app.v2.beans.ZplOTPPostPOJO
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.network.doDeleteV2
import com.elsavo.app.v2.network.doPostV2
import com.elsavo.app.v2.network.doPutV2
import com.elsavo.app.v2.utilities.saveToken
import com.elsavo.app.v2.utilities.toJsonObject
import com.elsavo.network.NetworkConstants

/**
 * invokeSuspend is a suspend function, so it has to be started from a coroutine; otp is the code
 * the user entered.
 */
class OnSubmitOTPClickCoroutine(
    val viewModel: HPValidateOTPVM, val otp: String,
) {
    suspend fun invokeSuspend() {
        with(viewModel) {
            // isLoading is raised before branching and then cleared on each path, including
            // sign_in, which does no work here.
            isLoading.postValue(true)

            when (source) {
                "sign_in" -> {
                    isLoading.postValue(false)
                    // No request is made for sign_in; the view model's phone number is paired with
                    // the OTP for an observer to finish the sign-in.
                    signInLiveData.postValue(Pair(phoneNumber, otp))
                    return
                }
                "forgot_password" -> {
                    // This local phoneNumber shadows the view model's own phoneNumber, so
                    // verification uses the stored phone instead.
                    val phoneNumber = getStoredPhone()
                    val result = verifyForgotPassword(otp, phoneNumber)
                    isLoading.postValue(false)
                    // A null result posts nothing further, so observers only see loading end.
                    if (result != null) {
                        forgotPasswordResult.postValue(result)
                    }
                    return
                }
                "delete_account" -> {
                    showProgress()
                    val endpoint = NetworkConstants.Endpoints.deleteAccountUrl
                    // When no reason is selected, ReasonId and Comment go into the body as null.
                    val body = hashMapOf<String, Any?>(
                        "ReasonId" to selectedReason?.reasonId,
                        "Comment" to selectedReason?.comment,
                        "OTP" to otp
                    )
                    val response = NetworkErrorMapper.doDeleteV2<Any>(endpoint, body = body)
                    if (!response.isSuccess) {
                        errorLiveData.postValue(response.error)
                        isLoading.postValue(false)
                        return
                    }
                    isLoading.postValue(false)
                    isAccountDeleted.postValue(true)
                    return
                }
                "source_zpl_verification" -> {
                    showProgress()
                    val endpoint = NetworkConstants.Endpoints.zplOtpVerifyUrl

                    val body = hashMapOf<String, Any?>(
                        "OtpRequestUserId" to getUserId(),
                        "OTP" to otp
                    )

                    val response = NetworkErrorMapper.doPostV2<ZplOTPPostPOJO>(endpoint, body = body)
                    if (!response.isSuccess) {
                        isLoading.postValue(false)
                        // Only the code INVALID_PHONE_OTP_ERROR goes to showInvalidOtpError; any
                        // other failure, including a null error, goes to errorLiveData.
                        if (response.error?.error?.code == "INVALID_PHONE_OTP_ERROR") {
                            showInvalidOtpError(response.error!!.error)
                        } else {
                            errorLiveData.postValue(response.error)
                        }
                        return
                    }
                    isLoading.postValue(false)
                    // If the verify response carries a placed order, its paymentGuid is posted
                    // with a null second element and isZplVerified is not set; otherwise
                    // isZplVerified becomes true.
                    val order = response.data?.response?.placeOrderResponse
                    if (order != null) {
                        zplOrderResult.postValue(Pair(order.paymentGuid.toString(), null))
                        return
                    }
                    isZplVerified.postValue(true)
                    return
                }
                "SALES_POC_ORDER_APPROVAL" -> {
                    // Copy the stored request body, putting the entered OTP into its "OTP" field
                    val body = endPointData?.body?.toJsonObject()
                    val updatedBody = JsonObject()
                    // The OTP key is only replaced when its stored value is a string primitive.
                    // For example, a stored body {"OTP":"0000","Id":5} with otp 1234 becomes
                    // {"OTP":"1234","Id":5}. A null body leaves updatedBody empty.
                    body?.keySet()?.forEach { key ->
                        val value = body.get(key)
                        if(value is JsonPrimitive && value.isString) {
                            if (key == "OTP") {
                                updatedBody.addProperty(key, otp)
                            }else{
                                updatedBody.addProperty(key, value.asString)
                            }
                        }else if(value is JsonPrimitive && value.isNumber){
                            // Numeric values are rewritten through asNumber, so the copy keeps the
                            // original value in the stored body.
                            updatedBody.addProperty(key, value.asNumber)
                        }else{
                            updatedBody.add(key, value)
                        }
                    }
                    // When endPointData is null, the safe call skips this assignment.
                    endPointData?.body = updatedBody

                    // This branch makes no request and does not call showProgress; the rewritten
                    // body and URL go to updateEndpoint. The URL is an empty string when
                    // endPointData or its endpoint is null.
                    updateEndpoint(
                        data = endPointData,
                        url = endPointData?.endpoint ?: ""
                    )
                    isLoading.postValue(false)
                    return
                }
                "profile", "ADD_USER_PHONE_NUMBER" -> {
                    showProgress()
                    val endpoint = NetworkConstants.Endpoints.VERIFY_OTP_URL
                    val body = hashMapOf<String, Any?>(
                        "PhoneNumber" to phoneNumber,
                        "OTP" to otp,
                        "Source" to source
                    )
                    // profile and ADD_USER_PHONE_NUMBER share this request; they differ only in
                    // the Source field and in how success is handled.
                    val response = NetworkErrorMapper.doPutV2<Any>(endpoint, body = body)
                    if (!response.isSuccess) {
                        errorLiveData.postValue(response.error)
                        isLoading.postValue(false)
                        return
                    }
                    if (source == "ADD_USER_PHONE_NUMBER") {
                        // The untyped response data is serialised back to JSON, then read as
                        // OTPEmailPOJO to reach the token.
                        val json = JsonUtils.toJson(response.data)
                        val token = json?.toObject<OTPEmailPOJO>()?.response?.token
                        // When the response holds no token, isLoading is cleared but no result
                        // is posted.
                        isLoading.postValue(false)
                        if (token != null) {
                            // The token is saved before isPhoneNumberAdded is posted.
                            saveToken(token)
                            isPhoneNumberAdded.postValue(true)
                        }
                        return
                    }
                    isLoading.postValue(false)
                    toastLiveData.postValue(HPToastPOJO("Details saved successfully"))
                    isDetailsSaved.postValue(true)
                    return
                }
                else -> {
                    // Any other source, including null, ends up here. The payload is built from
                    // the stored user details, and its source is fixed to outlet_update instead of
                    // the view model's source.
                    val updatePhonePOJO = HPProfileNameVM.UpdatePhonePOJO(
                        getUserName(),
                        getUserPhone(),
                        otp,
                        getUserEmail(),
                        source = "outlet_update",
                        userId = getUserId()
                    )
                    showProgress()
                    val endpoint = NetworkConstants.Endpoints.updatePhoneUrl
                    val response = NetworkErrorMapper.doPutV2<Any>(endpoint, body = updatePhonePOJO)
                    if (!response.isSuccess) {
                        errorLiveData.postValue(response.error)
                        isLoading.postValue(false)
                        return
                    }
                    isLoading.postValue(false)
                    toastLiveData.postValue(HPToastPOJO("Details saved successfully"))
                    isDetailsSaved.postValue(true)
                }
            }
        }
    }
}
