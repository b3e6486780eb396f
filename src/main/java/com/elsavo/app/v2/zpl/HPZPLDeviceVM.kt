package com.elsavo.app.v2.zpl

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OwnerData
import com.elsavo.app.v2.beans.ZplDevicePOJO
import com.elsavo.app.v2.beans.ZplDeviceResponse
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.network.NetworkConstants
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * The pay-later device check (checkout's "USER_DEVICE_UNVERIFIED"): the device step names the
 * owner an OTP goes to; the primary CTA sends it and opens the OTP screen, whose
 * "source_zpl_verification" step verifies the device.
 */
class HPZPLDeviceVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor(viewModelScope)
    }

    /** The device step as the server sent it; reposted when another owner is picked. */
    val screenState = MutableLiveData<ZplDeviceResponse?>()

    val deviceState: LiveData<ZplDeviceResponse?>
        get() = screenState

    val currentState: ZplDeviceResponse?
        get() = screenState.value

    /** The owner the card shows, and whether the change action shows beside it. */
    val deviceInfo = MutableLiveData<Pair<OwnerData?, Boolean>>()

    val message = SingleLiveEvent<HPToastPOJO>()

    /** A CTA's action for the screen to carry out. */
    val actionEvent = SingleLiveEvent<CTAAction>()

    val loading = SingleLiveEvent<Boolean>()

    val error: SingleLiveEvent<HPError>
        get() = errorEvent

    /** The OTP screen's arguments, once the OTP has been sent. */
    val navigation = SingleLiveEvent<Bundle>()

    /** The owner picked in the owners sheet; the step's own owner until then. */
    var selectedOwnerData: OwnerData? = null

    /** An owner picked but not yet confirmed: while set, the send-OTP CTA stands in for the primary one. */
    var pendingSelection: OwnerData? = null

    val primaryCta: CTA?
        get() = currentState?.primaryCTA

    val activeCta: CTA?
        get() = if (pendingSelection != null) currentState?.sendOtpCTA else null

    /** The change CTA beside the owner card. */
    val cta: CTA?
        get() = currentState?.changeCTA

    private val owner: OwnerData?
        get() = selectedOwnerData ?: currentState?.metaInfo?.ownerData

    /** Loads the device step. */
    fun resume() {
        viewModelScope.launch(dispatcher) {
            loading.value = true
            val response = repository.doGetV2<ZplDevicePOJO>(ZPL_DEVICE_URL)
            loading.value = false
            val error = response.error
            if (error != null) {
                errorEvent.value = error
                return@launch
            }
            val step = response.data?.response
            screenState.value = step
            deviceInfo.value = Pair(owner, step?.metaInfo?.showChange == true)
        }
    }

    fun handleCtaAction(action: CTAAction) {
        actionEvent.value = action
    }

    fun dispatchAction(action: CTAAction) = handleCtaAction(action)

    /** Sends the OTP to the owner, then opens the OTP screen for it. */
    suspend fun submitPrimaryCta() {
        val phone = owner?.subtext1
        loading.value = true
        val (_, error) = repository.rawPost(
            NetworkConstants.Endpoints.SEND_OTP,
            body = hashMapOf<String, Any?>("PhoneNumber" to phone, "Source" to ZPL_OTP_SOURCE)
        )
        loading.value = false
        if (error != null) {
            errorEvent.value = error
            return
        }
        navigation.value = Bundle().apply {
            putString("source", ZPL_OTP_SOURCE)
            putString("number", phone)
        }
    }

    companion object {
        /** Placeholder path of the device step (no endpoint constant names it). */
        const val ZPL_DEVICE_URL = "zpl-otp-details"

        /** The OTP screen's source for the device check (OnSubmitOTPClickCoroutine). */
        const val ZPL_OTP_SOURCE = "source_zpl_verification"
    }
}
