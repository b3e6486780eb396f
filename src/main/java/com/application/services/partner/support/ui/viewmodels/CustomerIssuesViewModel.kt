package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.order.models.reviews.ReviewSubmission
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
    val attachments = mutableListOf<Any>()
    /**
     * Starts at SELECT_REASON. selectedReasonLiveData is a read-only view of this same object, so
     * writes here reach its observers.
     */
    val selectedReason = MutableLiveData(RaiseConcernReason.SELECT_REASON)
    val selectedReasonLiveData: LiveData<RaiseConcernReason> = selectedReason
}

/** The raise-concern sheet's view model under the name its runners use. */
typealias RaiseConcernViewModel = CustomerIssuesViewModel
