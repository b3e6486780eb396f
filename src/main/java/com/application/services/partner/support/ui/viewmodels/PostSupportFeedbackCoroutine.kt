package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.SupportFeedbackRequest

/**
 * Argument names differ from the request fields: fromCategoryId becomes supportOption, categoryId
 * becomes supportSubOption, fileName becomes description, and topRoot becomes categoryId. The
 * request has no field for attachmentUrls, so they are not sent.
 */
suspend fun SalesForceViewModel.postSupportFeedbackCoroutine(
    orderId: String?,
    fromCategoryId: String?,
    categoryId: String?,
    description: String?,
    fileName: String?,
    topRoot: String?,
    attachmentUrls: List<String>?,
) {

    // Loading is posted before the request is built, so observers see progress for the whole call.
    status.value = Resource.loading()
    val requestBuilder = SupportFeedbackRequest(
        orderId = orderId,
        supportOption = fromCategoryId,
        supportSubOption = categoryId,
        feedback = description,
        description = fileName,
        categoryId = topRoot
    )
    // Failures report only the throwable's message, which may be null.
    supportRepository.postSupportFeedback(requestBuilder).fold(
        onSuccess = { status.value = Resource.success(it) },
        onFailure = {
            status.value = Resource.error(it.message)
        }
    )
}
