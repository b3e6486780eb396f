package com.elsavo.app.profilev2

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.toObject
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.TncCheckBox
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.Error
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.network.NetworkConstants
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * State of the OTP screen: the source that opened it decides what a submitted OTP does (see
 * [OnSubmitOTPClickCoroutine]); the results go out through the live data the fragment observes.
 */
class HPValidateOTPVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /** The flow that opened the screen: sign_in, forgot_password, delete_account, profile ... */
    var source: String? = null
    var phoneNumber: String = ""
    var screenName: String? = null
    var endPointData: EndPointData? = null
    var selectedReason: SelectedReason? = null
    var firstCheckbox: TncCheckBox? = null
    var secondCheckbox: TncCheckBox? = null

    /** The value handed to [otpSuccessEvent] when the screen is left with the entered OTP. */
    var otpSuccessValue: Pair<String?, String?>? = null

    val isLoading = MutableLiveData<Boolean>()
    val signInLiveData = SingleLiveEvent<Pair<String, String>>()
    val forgotPasswordResult = SingleLiveEvent<Bundle?>()
    val isAccountDeleted = SingleLiveEvent<Boolean>()
    val zplOrderResult = SingleLiveEvent<Pair<String, String?>>()
    val isZplVerified = SingleLiveEvent<Boolean>()
    val isPhoneNumberAdded = SingleLiveEvent<Boolean>()
    val isDetailsSaved = SingleLiveEvent<Boolean>()
    val otpSuccessEvent = SingleLiveEvent<Pair<*, *>>()
    val invalidOtpErrorEvent = SingleLiveEvent<String?>()
    val restartTimerEvent = SingleLiveEvent<Boolean?>()
    val tncLiveData = MutableLiveData<Pair<TncCheckBox?, TncCheckBox?>>()

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    /** Reads the keys [HPValidateOTPFragment.newInstance] copies from the opener's map. */
    override fun setData(bundle: Bundle?) {
        super.setData(bundle)
        source = bundle?.getString("source")
        phoneNumber = bundle?.getString("number") ?: bundle?.getString("PhoneNumber") ?: ""
        screenName = bundle?.getString("screenName")
        endPointData = bundle?.getString("endpoint")?.toObject<EndPointData>()
        if (bundle?.containsKey("reasonId") == true || bundle?.containsKey("comment") == true) {
            selectedReason = SelectedReason(
                bundle.get("reasonId") as? Int,
                bundle.getString("comment")
            )
        }
        firstCheckbox = bundle?.getParcelable("firstCheckbox")
        secondCheckbox = bundle?.getParcelable("secondCheckbox")
        tncLiveData.value = Pair(firstCheckbox, secondCheckbox)
        restartTimerEvent.value = true
    }

    fun onSubmitOTPClick(otp: String) {
        otpSuccessValue = Pair(phoneNumber, otp)
        viewModelScope.launch { OnSubmitOTPClickCoroutine(this@HPValidateOTPVM, otp).invokeSuspend() }
    }

    /** Asks for a new OTP for the same phone and flow, and restarts the resend timer. */
    fun onResendOTPClick() {
        invalidOtpErrorEvent.value = null
        restartTimerEvent.value = true
        viewModelScope.launch {
            val (_, error) = repository.rawPost(
                NetworkConstants.Endpoints.SEND_OTP,
                body = hashMapOf<String, Any?>("PhoneNumber" to phoneNumber, "Source" to source)
            )
            if (error != null) errorLiveData.postValue(error)
        }
    }

    /** A tap on a terms text opens what its CTA points at. */
    fun handleTncAction(action: CTAAction?) {
        val actionType = action?.actionType ?: return
        redirectionEvent.value = RedirectionController.RedirectionRequest(actionType, action.actionData?.toString())
    }

    fun showProgress() {
        isLoading.postValue(true)
    }

    fun showInvalidOtpError(error: Error?) {
        invalidOtpErrorEvent.postValue(error?.message ?: "Invalid OTP. Please enter again.")
    }

    /** The phone number kept for the signed-in user. */
    fun getStoredPhone(): String = getUserPhone() ?: phoneNumber

    fun getUserName(): String? = SignedInUserCache.signedInUserResponse?.user?.name

    fun getUserPhone(): String? = SignedInUserCache.signedInUserResponse?.user?.phoneNumber

    fun getUserEmail(): String? = SignedInUserCache.signedInUserResponse?.user?.email

    fun getUserId(): Int? = SignedInUserCache.signedInUserResponse?.user?.id

    /**
     * Checks the OTP of the forgot-password flow; on success the reset-password screen gets the
     * phone and OTP (the keys OtpViewModel reads), on failure the error is shown and null returned.
     */
    suspend fun verifyForgotPassword(otp: String, phoneNumber: String): Bundle? {
        val (_, error) = repository.rawPost(
            NetworkConstants.Endpoints.VALIDATE_OTP,
            body = hashMapOf<String, Any?>("PhoneNumber" to phoneNumber, "OTP" to otp, "Source" to source)
        )
        if (error != null) {
            errorLiveData.postValue(error)
            return null
        }
        return Bundle().apply {
            putString("PhoneNumber", phoneNumber)
            putString("OTP", otp)
        }
    }

    /** Sends the stored request (its body now holding the OTP) to its endpoint. */
    suspend fun updateEndpoint(data: EndPointData?, url: String) {
        val (_, error) = repository.rawPost(url, body = data?.body)
        if (error != null) {
            errorLiveData.postValue(error)
        } else {
            isDetailsSaved.postValue(true)
        }
    }

    /** The reason picked on the delete-account screen. */
    data class SelectedReason(val reasonId: Int?, val comment: String?)
}
