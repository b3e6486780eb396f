package com.elsavo.app.v2.login

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.network.NetworkConstants
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * The password screen: the entered password goes out with the phone number through
 * [passwordResult]; the OTP ways in (login with OTP, forgot password) send an OTP first and then
 * ask for the OTP screen through [otpMapEvent].
 */
class HpPasswordVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    var phoneNumber: String? = null
    var screenName: String? = null
    var analyticsEvent: String? = null
    var otpTrackingId: String? = null

    /** The phone number and the password to log in with. */
    val passwordResult = SingleLiveEvent<Pair<String, String>>()
    val isLoading = SingleLiveEvent<Boolean>()
    val otpMapEvent = SingleLiveEvent<HPMap>()

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    override fun setData(bundle: Bundle?) {
        super.setData(bundle)
        phoneNumber = bundle?.getString("PhoneNumber")
        screenName = bundle?.getString("screenName")
        analyticsEvent = bundle?.getString("analyticsEvent")
        otpTrackingId = bundle?.getString("otpTrackingId")
    }

    /** Sends an OTP to the phone number for [source], then asks for the OTP screen. */
    fun makeOtpCallAndOpenOtpFragment(source: String) {
        val phone = phoneNumber
        if (phone.isNullOrBlank()) {
            toastEvent.value = com.elsavo.app.hpuikit.HPToastPOJO(text = "Invalid phone number")
            return
        }
        viewModelScope.launch {
            isLoading.value = true
            val (_, error) = repository.rawPost(
                NetworkConstants.Endpoints.SEND_OTP,
                body = hashMapOf<String, Any?>("PhoneNumber" to phone, "Source" to source)
            )
            isLoading.value = false
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            val map = HPMap()
            map["source"] = source
            map["number"] = phone
            map["screenName"] = screenName
            otpMapEvent.value = map
        }
    }
}
