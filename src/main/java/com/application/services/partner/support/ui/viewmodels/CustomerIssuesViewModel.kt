package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.reviews.ReviewSubmission
import java.io.File
import com.application.services.partner.support.model.RaiseConcernReason
import com.application.services.partner.support.model.WinbackRaiseConcern
import com.application.services.partner.support.model.responses.TicketParams
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper
import com.application.services.partner.utils.markdown.MarkdownParser

/**
 * Holds state for raising a customer concern. attachments is a val, so its reference stays fixed
 * while its contents change.
 */
class CustomerIssuesViewModel(
    internal val customerIssuesRepo: SupportRepository,
    val markdownParser: MarkdownParser,
    internal val fileUploadHelper: FileUploadHelper
) : BaseViewModel() {
    var ticketParams: TicketParams? = null
    var issueCategory: WinbackRaiseConcern? = null
    var reviews: MutableList<ReviewSubmission> = mutableListOf()
    /** The uploaded attachments (each with the id of the review slot it came from). */
    val attachments = mutableListOf<ReviewSubmission>()
    /**
     * Starts at SELECT_REASON. selectedReasonLiveData is a read-only view of this same object, so
     * writes here reach its observers.
     */
    val selectedReason = MutableLiveData(RaiseConcernReason.SELECT_REASON)
    val selectedReasonLiveData: LiveData<RaiseConcernReason> = selectedReason

    /**
     * The concern options for a customer-issue tab (get-dispute-options); a loaded category is
     * kept in issueCategory for the submit step.
     */
    fun getWinbackDisputeOptions(tabId: String, type: String?): LiveData<Resource<WinbackRaiseConcern>> =
        liveData(viewModelScope.coroutineContext) {
            emit(Resource.loading())
            customerIssuesRepo.getRaiseConcernOptions(tabId, type.orEmpty())
                .onSuccess {
                    issueCategory = it
                    emit(Resource.success(it))
                }
                .onFailure { emit(Resource.error(it.message)) }
        }

    /** Uploads a proof image for the "support" service: loading, then its path or the error. */
    fun uploadImage(file: File): LiveData<Resource<String>> =
        liveData(viewModelScope.coroutineContext) { UploadImageRunner(this@CustomerIssuesViewModel, file).invoke(this) }
}

/** The raise-concern sheet's view model under the name its runners use. */
typealias RaiseConcernViewModel = CustomerIssuesViewModel
