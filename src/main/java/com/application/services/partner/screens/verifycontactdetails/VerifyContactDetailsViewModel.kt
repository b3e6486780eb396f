/*
 * Drives a screen that resends verification for one contact. A caller sets contactDetails and then
 * calls resend, which posts loading to result. Once the repository answers, it posts a success or
 * error Resource with a localized message. The repository call is chosen from the contact's type,
 * and both request methods write into the same LiveData that result exposes.
 */
package com.application.services.partner.screens.verifycontactdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.screens.verifycontactdetails.model.VerifyContactDetailsData
import com.application.services.partner.screens.verifycontactdetails.network.VerifyContactDetailsRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.launch

class VerifyContactDetailsViewModel(private val repo: VerifyContactDetailsRepo) :
    BaseViewModel() {

    private val mutableResult: MutableLiveData<Resource<Any>> = MutableLiveData()
    val result: MutableLiveData<Resource<Any>> = mutableResult

    /**
     * Must be set before resend; while it or its value is null, resend returns without posting
     * anything.
     */
    var contactDetails: VerifyContactDetailsData? = null

    // Resends the verification for the current contact, depending on its type.
    fun resend() {
        viewModelScope.launch {
            val value = contactDetails?.value ?: return@launch
            mutableResult.value = Resource.loading()
            // Only the types email and landline start a request.
            when (contactDetails?.type) {
                "email" -> resendEmail(value)
                "landline" -> callLandline(value)
            }
        }
    }

    /**
     * Returns the repository's Result unchanged, since onSuccess and onFailure pass it through.
     * Setting value directly requires the main thread, which viewModelScope's default dispatcher
     * provides when resend calls this.
     */
    suspend fun callLandline(phone: String): Result<BaseResponse> =
        repo.callLandline(phone)
            .onSuccess {
                mutableResult.value = Resource.success(
                    it,
                    AppContextHolder.mContext.resources.getString(R.string.call_again_successfull)
                )
            }
            .onFailure {
                mutableResult.value =
                    Resource.error(AppContextHolder.mContext.getString(R.string.failed_to_call_again))
            }

    suspend fun resendEmail(email: String): Result<BaseResponse> =
        repo.resendEmail(email)
            .onSuccess {
                mutableResult.value = Resource.success(
                    it,
                    AppContextHolder.mContext.resources.getString(R.string.email_sent_successfully)
                )
            }
            .onFailure {
                mutableResult.value =
                    Resource.error(AppContextHolder.mContext.getString(R.string.failed_to_send_email))
            }
}
