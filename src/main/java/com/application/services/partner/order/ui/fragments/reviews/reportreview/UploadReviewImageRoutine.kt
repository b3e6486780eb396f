/*
 * Uploads an image chosen as proof for a review report and tracks each entry's upload status in
 * viewModel.reasons. A null position adds a new entry built from the Uri string; a non-null
 * position retries the entry already at that index. Each status the observed upload emits rebuilds
 * the reasons list and refreshes the UI. On success, the returned data is stored in
 * selectedPhotos.
 */
package com.application.services.partner.order.ui.fragments.reviews.reportreview

import android.net.Uri
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.network.FileRequestBody
import com.application.services.partner.order.models.reviews.ReviewSubmission
import com.application.services.partner.utils.ListUtils
import com.application.services.partner.utils.PartnerSettings

suspend fun ReportReviewOptionsFragment.uploadReviewImage(imageUri: Uri?, position: Int?) {
    // A null Uri does nothing at all.
    imageUri?.let { uri ->
        val review = if (position != null) viewModel.reasons.getOrNull(position) else ReviewSubmission.create(uri.toString()).apply {
            state = Resource.Status.SUCCESS
        }

        // Only new entries are appended. On a retry, review is the entry at position, or null when
        // the index is out of range.
        if (position == null) {
            viewModel.reasons.add(review)
        }
        // If the copy to cache returns null, nothing is uploaded and no analytics event is sent.
        fileHelperLazy.value.copyToCache(uri, "review_proof")?.let { file ->
            uploadReportImage(
                viewModel, file, object : FileRequestBody.UploadProgressListener {
                // Upload progress is not shown.
                override fun onProgress(percentage: Int) {
                }
            }, reviewId
            ).observe(viewLifecycleOwner) { asset ->
                val list = mutableListOf<ReviewSubmission?>()
                // Entries are matched by reviewId, so every entry sharing that id takes the
                // emitted status. Null entries are copied over unchanged.
                viewModel.reasons.forEach {
                    it?.also { item ->
                        if (item.reviewId == review?.reviewId) {
                            item.state = asset.status
                        }
                    }
                    list.add(it)

                }
                // The reasons list is replaced by a fresh list rather than changed in place before
                // it is handed to updateReviewList.
                viewModel.reasons = list
                updateReviewList(viewModel.reasons)
                // Only SUCCESS records a photo. Other statuses only change the entry state shown
                // in the list.
                when (asset.status) {
                    Resource.Status.SUCCESS -> {
                        val newToken = asset.data
                        val capture = viewModel.selectedPhotos
                        // A retry at a known position inserts at that index, or at the end when
                        // the index is past the list, shifting later photos; the earlier entry
                        // there is not removed.
                        if (position == null) capture.add(
                            ReviewSubmission(
                                review?.reviewId, newToken
                            )
                        ) else capture.add(
                            position.coerceAtMost(capture.size), ReviewSubmission(
                                review?.reviewId, newToken
                            )
                        )
                    }

                    else -> {}
                }

            }
            // The event is sent once per upload, right after the observer is registered, not for
            // each status. It carries the file size in megabytes and the file name.
            AnalyticsEvent(
                "click_action", arrayOf(
                    "upload_report_review_image",
                    PartnerSettings.resId,
                    ListUtils.fileSizeInMb(file).toString(),
                    file.name
                )
            ).send()
        }
    }
}
