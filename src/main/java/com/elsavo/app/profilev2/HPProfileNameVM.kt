package com.elsavo.app.profilev2

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.hpuikit.utilities.toObject
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.utilities.getUserId
import com.elsavo.network.NetworkConstants
import com.google.gson.annotations.SerializedName
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * The name and phone form: typing re-validates the form; a submit sends an OTP for the number
 * (profile and login modes, or a primary number) or saves the contact directly, and the outcome
 * goes back through [resultEvent].
 */
class HPProfileNameVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /** The flow that opened the form ("profile", "ADD_USER_PHONE_NUMBER" or a contact source). */
    var mode: String? = null
    var isPrimary: Boolean = false
    var userName: String? = null
    var userPhone: String? = null
    var outletId: Int = 0
    var endpoint: String? = null

    /** Whether the submit button may be used, as the last validation left it. */
    var isSubmitEnabled: Boolean = false

    /** Set by a submit; the next valid validation result carries it out. */
    private var submitPending = false

    val validationResultEvent = SingleLiveEvent<ValidationResult?>()
    val loadingEvent = SingleLiveEvent<LoadingState?>()
    val resultEvent = SingleLiveEvent<Pair<String?, Any?>?>()
    val dismissEvent = SingleLiveEvent<Boolean?>()

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    /** Reads the keys [HPProfileNameFragment.newInstance] writes. */
    override fun setData(bundle: Bundle?) {
        super.setData(bundle)
        mode = bundle?.getString("source")
        userPhone = bundle?.getString("number")
        userName = bundle?.getString("name")
        outletId = bundle?.getInt("outletId") ?: 0
        isPrimary = bundle?.getBoolean("isPrimary") ?: false
        endpoint = bundle?.getString("endpoint")
    }

    /** The login-related modes ask only for the phone number. */
    private fun needsName(): Boolean = !(mode == PROFILE || mode == LOGIN)

    /** Checks the form; [submit] marks the check as a submit, which a valid result carries out. */
    fun updateValidation(submit: Boolean) {
        if (submit) submitPending = true
        val phoneValid = userPhone?.trim()?.let { it.length == 10 && it.all(Char::isDigit) } == true
        val nameValid = !needsName() || !userName.isNullOrBlank()
        validationResultEvent.value = ValidationResult(phoneValid && nameValid, nameValid, phoneValid)
    }

    fun submitDetails() = updateValidation(true)

    fun onSendOTPClick() = submitDetails()

    fun updateValidateButtonState(result: ValidationResult?) {
        isSubmitEnabled = result?.isValid == true
    }

    /** Carries out a pending submit: an OTP for the number, or a direct save of the contact. */
    fun updateLoginResponse() {
        if (!submitPending) return
        submitPending = false
        val phone = userPhone?.trim() ?: return
        viewModelScope.launch {
            loadingEvent.value = LoadingState(true)
            val needsOtp = mode == PROFILE || mode == LOGIN || isPrimary
            val (_, error) = if (needsOtp) {
                val request = endpoint?.toObject<EndPointData>()
                repository.rawPost(
                    request?.endpoint ?: NetworkConstants.Endpoints.SEND_OTP,
                    body = hashMapOf<String, Any?>("PhoneNumber" to phone, "Source" to mode)
                )
            } else {
                repository.rawPut(
                    NetworkConstants.Endpoints.updatePhoneUrl,
                    body = UpdatePhonePOJO(userName, phone, null, null, source = mode, userId = getUserId()?.toInt())
                )
            }
            loadingEvent.value = LoadingState(false)
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            val data = HPMap()
            data["source"] = mode
            data["number"] = phone
            data["name"] = userName
            data["isPrimary"] = isPrimary
            data["outletId"] = outletId
            resultEvent.value = Pair(mode, data)
            if (!needsOtp) dismissEvent.value = true
        }
    }

    data class ValidationResult(val isValid: Boolean, val isNameValid: Boolean, val isPhoneValid: Boolean)

    data class LoadingState(val visible: Boolean)

    /** The body of a phone update; [otp] is set once the number is verified. */
    data class UpdatePhonePOJO(
        @SerializedName("Name") val name: String?,
        @SerializedName("PhoneNumber") val phoneNumber: String?,
        @SerializedName("OTP") val otp: String?,
        @SerializedName("Email") val email: String?,
        @SerializedName("Source") val source: String? = null,
        @SerializedName("UserId") val userId: Int? = null
    )

    /** What opens the form from a deeplink: the endpoint to call and the flow's source. */
    data class ProfileNameData(
        @SerializedName("Endpoint") val endpoint: EndPointData? = null,
        @SerializedName("Source") val source: String? = null
    )

    companion object {
        const val LOGIN = "ADD_USER_PHONE_NUMBER"
        const val PROFILE = "profile"
    }
}
