/*
 * Shows upload progress on one of two progress bars in the rating detail layout, chosen by the
 * flag given at construction. Each instance therefore feeds only one bar.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Build
import com.application.services.partner.network.FileRequestBody
import com.application.services.partner.support.databinding.RatingDetailBinding

class UploadProgressCallback(
    private val useFirstProgressBar: Boolean,
    private val binding: RatingDetailBinding
) : FileRequestBody.UploadProgressListener {
    /**
     * Invoked when the upload progress is updated.
     *
     * @param progress The progress percentage of the upload.
     */
    override fun onProgress(progress: Int) {
        // The animated setProgress exists only from API 24 (N), so older versions set the value
        // directly without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (useFirstProgressBar) {
                binding.progressOne.setProgress(progress, true)
            } else {
                binding.progressTwo.setProgress(progress, true)
            }
        } else {
            if (useFirstProgressBar) {
                binding.progressOne.progress = progress
            } else {
                binding.progressTwo.progress = progress
            }
        }
    }
}
