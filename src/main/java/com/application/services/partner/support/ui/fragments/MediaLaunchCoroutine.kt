/*
 * Uploads an image picked in a concern sheet and keeps the sheet's review list and attachment list
 * in step with the upload. uploadAndSaveImage either creates a new ReviewSubmission when no
 * position is given, or reuses the review at that position. It then copies the file to the cache,
 * starts the upload and observes it through ReviewImageUploadCallback. Each emission updates the
 * matching review's state and rebinds the placeholders. A successful emission also writes the
 * result into the attachments. Because observing uses the sheet's view lifecycle owner, this must
 * run while the sheet has a view.
 */
package com.application.services.partner.support.ui.fragments

import android.net.Uri
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.reviews.ReviewSubmission
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.ListUtils2
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Helper coroutine for launching media upload
 */
class MediaLaunchCoroutine(
    private val uri: Uri?,
    private val position: Int?,
    private val sheet: RaiseConcernBottomSheet
) {
    
    suspend fun uploadAndSaveImage() {
        uri ?: return

        // An out-of-range position gives a null temp, and later matching then compares review ids
        // against null.
        val temp = if (position == null) ReviewSubmission.create(
            uri.toString()
        ) else sheet.viewModel.reviews.getOrNull(position)
        
        // Only newly created submissions are appended, so picking again at a position adds no
        // duplicate review.
        if (position == null && temp != null)
            sheet.viewModel.reviews.add(temp)

        // The picked file is copied to the cache; when that fails there is no upload and no
        // analytics event.
        sheet.mediaHelper.copyToCache(uri, "review_proof")
            ?.let { file ->
                val upload = sheet.viewModel.uploadImage(file)

                val callback = ReviewImageUploadCallback(sheet, position, temp, file)
                // The callback receives every emission, not only the final one, for as long as the
                // sheet's view lifecycle is active.
                upload.observe(sheet.viewLifecycleOwner) { callback(it) }
                AnalyticsEvent(
                    "click_action",
                    "upload_report_review_image",
                    AppPreferences2.getResId(),
                    ListUtils2.fileSizeInMb(file).toString(),
                    file.name
                ).send()
            }
    }

    class ReviewImageUploadCallback(
        private val sheet: RaiseConcernBottomSheet,
        private val position: Int?,
        private val temp: ReviewSubmission?,
        private val file: java.io.File
    ) : Lambda<Any>(1), Function1<Any?, Any> {
        /**
         * Any emission that is not a Resource fails the cast with a ClassCastException.
         */
        override fun invoke(p1: Any?): Any {
            onImageUploaded(p1 as Resource<String>)
            return kotlin.Unit
        }

        fun onImageUploaded(event: Resource<String>) {
            // The list is rebuilt, not edited in place, and each non-null item whose reviewId
            // equals temp's gets the event's status; if temp is null, items with a null reviewId
            // match.
            sheet.viewModel.reviews = sheet.viewModel.reviews.map {
                if (it?.reviewId == temp?.reviewId && it != null)
                    it.also { item -> item.state = event.status }
                else
                    it
            }.toMutableList()

            // Rebound on every emission so that the loading and error states show as well as
            // success.
            sheet.bindImagePlaceholders(sheet.viewModel.reviews)

            when (event.status) {
                Resource.Status.SUCCESS -> {
                    val attachmentsList = sheet.viewModel.attachments
                    // Only a successful upload adds an attachment, appended for new items; a
                    // re-upload replaces the attachment of its review, or appends when it has none.
                    if (position == null) {
                        val submission = ReviewSubmission(
                            temp?.reviewId,
                            event.data,
                            null,
                            ListUtils2.getMediaTypeForFile(file)
                        )
                        attachmentsList.add(
                            submission
                        )
                    } else {
                        // event.data, the uploaded String, fills the second argument for both new
                        // and re-uploaded items.
                        val submission = ReviewSubmission(
                            temp?.reviewId,
                            event.data,
                            null,
                            ListUtils2.getMediaTypeForFile(file)
                        )
                        attachmentsList.let { attachments ->
                            val index = attachments.indexOfFirst { it?.reviewId == temp?.reviewId }
                            if (index >= 0) attachments[index] = submission
                            else attachments.add(submission)
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
