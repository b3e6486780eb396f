/*
 * Turns one screen key and its payload into a single LiveData event, so the hosting screen can
 * observe which sub-flow to open. The constructor fixes both values; handleFlow reads the key,
 * casts the payload to the type that flow expects, and sets it on the matching private
 * MutableLiveData, which is exposed read-only. An unrecognised key posts nothing.
 */
package payments.zomato.paymentkit.paymentszomato.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.models.PackageIntentData
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.verification.data.BankVerificationIM

internal class PaymentsActivityViewModel(private val handle : String,private val pageData : Any?): ViewModel() {

    private val _openBankTransferViewLD = MutableLiveData<BankVerificationIM>()
    val openBankTransferViewLD: LiveData<BankVerificationIM>
        get() = _openBankTransferViewLD

    private val _openIntentBasedAppLD = MutableLiveData<PackageIntentData>()
    val openIntentBasedAppLD: LiveData<PackageIntentData>
        get() = _openIntentBasedAppLD

    private val _openOTPVerificationViewLD = MutableLiveData<Bundle>()
    val openOTPVerificationViewLD: LiveData<Bundle>
        get() = _openOTPVerificationViewLD

    private val _openNativeOTPViewLD = MutableLiveData<Bundle>()
    val openNativeOTPViewLD: LiveData<Bundle>
        get() = _openNativeOTPViewLD

    private val _openRedirectionFlowLD = MutableLiveData<Bundle>()
    val openRedirectionFlowLD: LiveData<Bundle>
        get() = _openRedirectionFlowLD

    private var _openDirectPollingViewLD = MutableLiveData<Bundle>()
    val openDirectPollingViewLD: LiveData<Bundle>
        get() = _openDirectPollingViewLD

    /**
     * Carries no payload: observers are notified with a null value, so only the emission itself
     * matters.
     */
    private val _intentBasedAppNotPresent = MutableLiveData<Void>()
    val intentBasedAppNotPresent: LiveData<Void>
        get() = _intentBasedAppNotPresent

    private val _walletInvokeFlowLD =  MutableLiveData<WalletInvokeFlowData>()
    val walletInvokeFlowLD: LiveData<WalletInvokeFlowData>
        get() = _walletInvokeFlowLD

    /**
     * Uses setValue, so it must run on the main thread. A payload that is null or of the wrong
     * type for its key makes the cast throw. Calling it again re-emits to the same LiveData.
     */
    fun handleFlow() {
        when (handle) {
            "page_redirection" -> _openRedirectionFlowLD.value = pageData as Bundle
            "page_direct_polling" -> _openDirectPollingViewLD.value = pageData as Bundle
            "page_bank_transfer_polling" -> _openBankTransferViewLD.value = pageData as BankVerificationIM
            "page_intent_app" -> _openIntentBasedAppLD.value = pageData as PackageIntentData
            "page_otp_verification" -> _openOTPVerificationViewLD.value = pageData as Bundle
            "page_native_otp" -> _openNativeOTPViewLD.value = pageData as Bundle
            "page_intent_app_not_present" -> _intentBasedAppNotPresent.value = null
            "page_wallet_invoke" -> _walletInvokeFlowLD.value = pageData as WalletInvokeFlowData
        }
    }
}
