package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.BankDetailsResponse
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper

class BankDetailsViewModel2(
    supportRepository: SupportRepository,
    fileHelper: FileHelper,
    fileUploadHelper: FileUploadHelper,
) : SalesForceViewModel(supportRepository, fileHelper, fileUploadHelper) {
    private val repository: SupportRepository
    /**
     * Formats bank details for tickets; BankDetailCurator is a stateless object.
     */
    val bankDetailCurator: BankDetailCurator
        get() = BankDetailCurator

    var bankDetails: BankDetailsResponse? = null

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
