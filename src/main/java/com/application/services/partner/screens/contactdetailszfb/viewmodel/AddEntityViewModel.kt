package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.screens.contactdetailszfb.data.VerifySFAResponse
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers

/**
 * Fields hold state across the verification steps; the empty-string defaults are placeholders
 * until a step fills them.
 */
class AddEntityViewModel constructor(
    val repo: ManageContactDetailsRepo
): BaseViewModel() {
    var verifyResponse: VerifySFAResponse? = null
    var initiateResponse: InitiateSFAResponse? = null
    var userData: UserData? = null
    var attemptCount: Int? = null
    var mobileNumber: String? = ""
    var countryCode: String? = ""
    var verificationId: String? = ""
    var otp: String? = ""

    /**
     * Each call returns a new LiveData, so every observer subscription restarts the request on IO;
     * it runs while active and inside the view model scope.
     */
    fun updateMobile(whatsapp: Boolean?, emailId: String?, countryCode: String?) =
        liveData<Resource<Any>>(viewModelScope.coroutineContext + Dispatchers.IO) {this@AddEntityViewModel.InitiateEmailCoroutine(emailId, countryCode, whatsapp, this) }

    /**
     * Passes every argument through unchanged, with this as the emitting scope, to
     * InitiateMobileCoroutine.
     */
    fun startVerification(type: Int, mobileNumber: String?, countryCode: String?, whatsapp: Boolean, verificationId: String?, otp: String?, isChecked: Boolean?) =
        liveData<Resource<Any>>(viewModelScope.coroutineContext + Dispatchers.IO) { this@AddEntityViewModel.InitiateMobileCoroutine(
        type,
        mobileNumber,
        countryCode,
        whatsapp,
        verificationId,
        otp,
        isChecked,
        this)
    }
}
