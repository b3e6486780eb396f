/*
 * Drives the add-user invite screen on top of the OTP flow it inherits. fetchInviteConfig hands
 * loading to GetInviteConfigCoroutine, which stores the config in selectedContactDetails and
 * contactDetails and then calls updateInviteState to pick a connection placeholder. The OTP
 * reference and the action title are derived from that stored config, so before it loads they use
 * the fallback reference. A submitted OTP is forwarded through inviteText, and sendInviteText
 * builds the invite request and returns it as a live-data stream of loading, then the result.
 */
package com.application.services.partner.screens.contactdetailszfb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.contactdetailszfb.data.InviteConfigResponse
import com.application.services.partner.screens.contactdetailszfb.data.InviteRole
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteMetaData
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteRequest
import com.application.services.partner.screens.contactdetailszfb.data.SendInviteResponse
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.isNetworkAvailable
import kotlinx.coroutines.launch

class AddUserVM(
    val contactDetailsRepo: ManageContactDetailsRepo,
    otpVerificationRepo: GenericOtpVerificationRepo
) : OtpViewModel(otpVerificationRepo) {

    val mutableContactDetails = MutableLiveData<Resource<InviteConfigResponse>>()
    val contactDetails = mutableContactDetails as LiveData<Resource<InviteConfigResponse>>

    /**
     * Set by GetInviteConfigCoroutine on a successful load; getOtpReference reads its OTP context
     * id from here.
     */
    var selectedContactDetails: InviteConfigResponse? = null

    val mutableInviteUrlEvent = LiveEvent<Resource<String>>()
    /**
     * SendInviteCoroutine posts the sent invite's message or the error here, and requestOtp hands
     * this same stream to the OTP flow.
     */
    val inviteUrlEvent = mutableInviteUrlEvent as LiveEvent<Resource<String>>

    // Falls back to "16" when the config has no usable OTP context id
    override fun getOtpReference(): String {
        return selectedContactDetails?.data?.otpContextId?.takeIf { it.isNotBlank() }
            ?: "16"
    }

    var inviteConstruct: String? = null

    override fun getActionTitle(): String? {
        // The hash is computed on the first call and kept, so if this runs before the config
        // loads, the title stays based on the fallback reference.
        if (inviteConstruct.isNullOrBlank()) {
            inviteConstruct = AppUtils.generateHash("invite_user_construct", getOtpReference())
        }
        return inviteConstruct
    }

    override fun requestOtp(): LiveData<Resource<String>> {
        return inviteUrlEvent
    }

    /** Loads the invite config into contactDetails (loading, then the config or the error). */
    fun fetchInviteConfig() {
        viewModelScope.launch { GetInviteConfigCoroutine(this@AddUserVM)() }
    }

    var inviteConfig: InviteRole? = null

    override fun onOtpSubmitted(otp: String) {
        mutableInviteText.setValue(otp)
    }

    private val mutableInviteText = LiveEvent<String>()
    val inviteText = mutableInviteText as LiveEvent<String>

    var lastInput: String = ""

    fun updateInviteState() {
        // The block runs only while no config data is loaded: offline posts 1, a failed load posts
        // 2, otherwise 3. With data present nothing is posted, so the previous state stays.
        mutableContactDetails.value?.data?.data ?: kotlin.run {
            if (!isNetworkAvailable()) {
                connectionStateEvents.postValue(1)
                return
            } else
                if (mutableContactDetails.value?.status == Resource.Status.ERROR) {
                    connectionStateEvents.postValue(2)
                } else
                    connectionStateEvents.postValue(3)
        }
    }

    /**
     * Sends the invite the screen typed: the phone with its ISD code or the email ([name], the
     * screen's email field), the role as metadata and the input last shown as the type. Emits
     * loading, then the response or the error message.
     */
    fun sendInviteText(
        mobile: String?,
        role: String?,
        countryIsd: String?,
        lastInput: String?,
        name: String?,
        nameInput: String? = null,
        emailInput: String? = null
    ): LiveData<Resource<SendInviteResponse>> = liveData {
        emit(Resource.loading())
        // The lastInput parameter, not the property of the same name, becomes inviteType, and
        // emailInput wins over name, so passing both sends emailInput as the email.
        val request = SendInviteRequest(
            phone = mobile,
            isd = countryIsd,
            email = emailInput ?: name,
            inviteType = lastInput,
            sendInviteMetaData = SendInviteMetaData(role)
        )
        val result = contactDetailsRepo.sendInvite(request)
        result.onSuccess { emit(Resource.success(it)) }
        // A failure emits an error carrying the exception message, which may be null.
        result.exceptionOrNull()?.let { emit(Resource.error(it.message, null)) }
    }
}
