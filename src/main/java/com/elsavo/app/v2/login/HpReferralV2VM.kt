package com.elsavo.app.v2.login

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ReferralData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zomato.commons.common.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * The referral screen: shows the [ReferralData] it was opened with and sends the referral code
 * the user types ([onSecondaryCtaClick]); the outcome is a success image ([successImageEvent]) or
 * the failure message ([stateEvent]).
 */
class HpReferralV2VM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    val referralData = MutableLiveData<ReferralData?>()
    val successImageEvent = SingleLiveEvent<String>()
    val stateEvent = SingleLiveEvent<String>()
    val progressEvent = SingleLiveEvent<Boolean>()

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    /** Reads the screen's data, a [ReferralData] JSON under "data". */
    override fun setData(bundle: Bundle?) {
        super.setData(bundle)
        referralData.value = bundle?.getString(DATA_KEY)?.let {
            try {
                Gson().fromJson(it, ReferralData::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    /** The submit of the referral code input. */
    fun onSecondaryCtaClick(referralCode: String) {
        val code = referralCode.trim()
        if (code.isEmpty()) {
            toastEvent.value = HPToastPOJO("Please enter a referral code")
            return
        }
        progressEvent.value = true
        viewModelScope.launch {
            val body = JsonObject().apply {
                addProperty("ReferralCode", code)
                referralData.value?.phoneNumber?.let { addProperty("PhoneNumber", it) }
            }
            val (response, error) = repository.rawPost(url = APPLY_REFERRAL_CODE, body = body)
            progressEvent.value = false
            if (error != null || response == null) {
                stateEvent.value = error?.error?.message ?: "Invalid referral code"
                return@launch
            }
            val image = try {
                Gson().fromJson(response, JsonObject::class.java)?.get("Image")?.takeIf { it.isJsonPrimitive }?.asString
            } catch (e: Exception) {
                null
            }
            successImageEvent.value = image.orEmpty()
        }
    }

    companion object {
        const val DATA_KEY = "data"

        /** PLACEHOLDER path (no endpoint in the project names the referral code submit; review). */
        const val APPLY_REFERRAL_CODE = "apply-referral-code"
    }
}
