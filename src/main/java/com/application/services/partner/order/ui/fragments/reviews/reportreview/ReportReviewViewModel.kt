package com.application.services.partner.order.ui.fragments.reviews.reportreview

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.order.models.reviews.ReportReviewReasonsResponse
import com.application.services.partner.order.models.reviews.ReportReviewUiState
import com.application.services.partner.order.models.reviews.ReviewSubmission
import com.application.services.partner.order.repos.ReviewsRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Reporting a review: the report reasons of the review (reportResult), the options of a chosen
 * reason (reviewData), the proof images and the submission (dialogEvent carries the server's
 * dialog). The loading and building work lives in the routines beside this class.
 */
class ReportReviewViewModel(
    reviewsRepo: ReviewsRepository,
    val markdownParser: MarkdownParser,
    val fileUploadHelper: FileUploadHelper
) : BaseViewModel() {

    val reviewsRepository: ReviewsRepository = reviewsRepo

    // The outlet the review belongs to ("res_id" of the screen), sent with every request.
    var partnerId: String? = null

    val reportResult = MutableLiveData<Resource<ReportReviewReasonsResponse>>()
    val reviewData = MutableLiveData<Resource<ReportReviewUiState>>()
    val dialogEvent = MutableLiveData<Resource<DialogData>>()

    // The proof images of the report: every picked image (with its upload state) and the uploaded ones
    // (their tokens), in pick order.
    var reasons: MutableList<ReviewSubmission?> = mutableListOf()
    val selectedPhotos: MutableList<ReviewSubmission> = mutableListOf()

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default

    /** Loads the report reasons of the review. */
    suspend fun getReportReview(reviewId: String) {
        loadReportReviewReasons(reviewId)
    }

    /** The rows of the report reasons page. */
    suspend fun buildRvData(data: ReportReviewReasonsResponse?): List<ListItem> = reportReviewRvData(data, this)

    /** Loads the options of the chosen report reason. */
    suspend fun getReportReviewOptions(reviewId: String, reportOptionId: String) {
        loadReportReviewOptions(reportOptionId, reviewId)
    }
}
