/*
 * Drives the OTP sheet for verifying a promo. It supplies the promo code as the action title,
 * sourceType as the OTP reference and promo_construct as an extra parameter, and it answers
 * requestOtp with promoInfoEvent. On OTP submission, the pending deliveryPromoRequest is stamped
 * with the promo code as txnId and the entered OTP, then handed with this view model to the
 * repository inside viewModelScope. Callers must set deliveryPromoRequest before the OTP is
 * submitted.
 */
package com.application.services.partner.promos.viewmodels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.promos.models.network.deliverypromos.UpdatePromoData
import com.application.services.partner.promos.models.network.deliverypromos.UpdatedPromosResponse
import com.application.services.partner.promos.repos.PromosRepository
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.ListUtils2
import kotlinx.coroutines.launch

class PromoVerificationViewModel(private val promosRepository: PromosRepository, otpRepo: GenericOtpVerificationRepo) : OtpViewModel(otpRepo) {
    var promoCode: String? = null
    var promoConstruct: String? = null
    /**
     * Defaults to "3" and is returned unchanged as the OTP reference.
     */
    var sourceType: String? = "3"
    var deliveryPromoRequest: UpdatePromoData? = null
    override fun getOtpReference(): String? =
        sourceType

    override fun getExtraParams(): HashMap<String, Any> = hashMapOf<String, Any>("promo_construct" to ListUtils2.nullToEmpty(promoConstruct))

    val promoInfoEvent = LiveEvent<Resource<String>>()
    override fun getActionTitle(): String? =
        promoCode
    /**
     * Requesting an OTP starts nothing here; it returns promoInfoEvent, so whatever posts to that
     * event decides what the sheet receives.
     */
    override fun requestOtp(): LiveData<Resource<String>> =
        promoInfoEvent

    val deliveryPromoEvent = LiveEvent<UpdatedPromosResponse>()
    val promoInfoLiveData: LiveData<Resource<String>>
        get() = promoInfoEvent
    val deliveryPromoLiveData: LiveData<UpdatedPromosResponse>
        get() = deliveryPromoEvent

    /** The same outcome with its progress and failure, for the detail page's loader and messages. */
    val deliveryPromoStates = LiveEvent<com.application.services.partner.promos.view.Resource<UpdatedPromosResponse>>()

    override fun onOtpSubmitted(otp: String) {
        // With no request set, the submitted OTP is ignored.
        deliveryPromoRequest?.run {
            txnId = promoCode
            this.otp = otp
            viewModelScope.launch {
                // The view model itself is passed along with the stamped request.
                promosRepository.submitPromoVerification(this@PromoVerificationViewModel, this@run)
            }
        }
    }

    companion object Factory {
        /**
         * A null activity gives null. The instance is scoped to the activity, so its fragments
         * share one view model.
         */
        fun forActivity(activity: FragmentActivity?): PromoVerificationViewModel? {
            return activity?.run {
                val factory = PromoViewModelFactory(applicationContext)
                ViewModelProvider(this, factory).get(PromoVerificationViewModel::class)
            }
        }
    }
}
