package com.application.services.partner.support.ui.viewmodels

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.BankDetailsResponse
import com.application.services.partner.support.model.responses.BankDetailsResponse2
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper

class BankDetailsViewModel2(
    supportRepository: SupportRepository,
    fileHelper: FileHelper,
    fileUploadHelper: FileUploadHelper,
) : SalesForceViewModel(supportRepository, fileHelper, fileUploadHelper) {
    val repository: SupportRepository
    /**
     * Formats bank details for tickets; BankDetailCurator is a stateless object.
     */
    val bankDetailCurator: BankDetailCurator
        get() = BankDetailCurator

    var bankDetails: BankDetailsResponse? = null

    /** The picked cheque image (the file chooser's selection). */
    val chequeUri: Uri?
        get() = selectedUri

    /**
     * Raises the bank details change ticket (the response's ticket params: issue, subject, option)
     * with the typed details as its description and the picked cheque attached.
     */
    fun uploadFile(issueId: String?, subIssueId: String?, optionId: String?, message: String?, isOneSupport: Boolean?) =
        uploadFile(
            actionName = issueId,
            subject = subIssueId,
            description = message,
            attachmentUri = selectedUri,
            attachmentPath = null,
            optionId = optionId,
            isOneSupport = isOneSupport,
        )

    /** The OTP-verified update's answer: its message is shown to the user. */
    fun onOtpVerified(response: BankDetailsResponse2) {
        snackbarMessageEvents.value = response.message
    }

    /** Loads the outlet's bank details for the screen; a loaded answer is also kept in [bankDetails]. */
    fun getBankDetails(): LiveData<Resource<BankDetailsResponse>> = liveData {
        emit(Resource.loading())
        repository.getBankDetails()
            .onSuccess {
                bankDetails = it
                emit(Resource.success(it))
            }.onFailure {
                emit(Resource.error(it.message))
            }
    }

    /**
     * Keeps its own reference to the repository passed to the parent constructor.
     */
    init {
        repository = supportRepository
    }

}
