package com.application.services.partner.support.ui.viewmodels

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
     * The curator is created only on first use.
     */
    private val bankDetailCurator: BankDetailCurator by lazy {
        BankDetailCurator()
    }

    var bankDetails: BankDetailsResponse? = null

    /**
     * Keeps its own reference to the repository passed to the parent constructor.
     */
    init {
        repository = supportRepository
    }

}
