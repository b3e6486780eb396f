/*
 * Drives a bank-detail update that is confirmed by OTP, reusing the flow of OtpViewModel. The OTP
 * sheet observes requestOtp, which hands back the update results rather than starting a separate
 * request. When the user submits a code, onOtpSubmitted combines it with accountNumber and
 * bankInfo and passes the request to updateBankDetailsCoroutine in viewModelScope. Both fields
 * must be set before submission, or the request carries nulls.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.screens.verifyotpbottomsheet.OtpViewModel
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.support.model.requests.BankInfo
import com.application.services.partner.support.model.requests.UpdateBankDetailRequest
import com.application.services.partner.support.model.responses.BankDetailsResponse2
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.utils.LiveEvent
import kotlinx.coroutines.launch

class BankDetailsViewModel(
    internal val supportRepository: SupportRepository,
    otpVerificationRepo: GenericOtpVerificationRepo
) : OtpViewModel(otpVerificationRepo) {


    /**
     * Internal so module code can post results, while screens only observe updateResult.
     */
    internal val mutableUpdateResult = LiveEvent<Resource<String?>>()
    val updateResult: LiveEvent<Resource<String?>> = mutableUpdateResult

    internal val mutableDetails = LiveEvent<BankDetailsResponse2>()
    val details: LiveEvent<BankDetailsResponse2> = mutableDetails

    /**
     * Read when the OTP is submitted and also shown as the sheet's action title.
     */
    var accountNumber: String? = null
    var bankInfo: BankInfo? = null

    override fun getOtpReference() = "5"

    override fun getExtraParams(): HashMap<String, Any>? = null
    override fun getActionTitle(): String? = accountNumber

    /**
     * Returns the existing update stream, so the sheet sees the outcome of the update itself.
     */
    override fun requestOtp(): LiveData<Resource<String>> {
        // The update message may be null; the sheet reads the status and tolerates a null message.
        @Suppress("UNCHECKED_CAST")
        return updateResult as LiveData<Resource<String>>
    }

    override fun onOtpSubmitted(otp: String) {
        // The request captures the field values at submission time, so later changes to them do
        // not affect it.
        val bankDetailsRequest = UpdateBankDetailRequest(bankInfo, otp, accountNumber)
        viewModelScope.launch {
            updateBankDetailsCoroutine(this@BankDetailsViewModel, bankDetailsRequest)
        }
    }


    companion object
}
