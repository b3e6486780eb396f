/*
 * Handles the upload tap on the card photo preview. It logs two tracking events, then either
 * compresses the photo or returns it as the result. When the photo path is null or blank it shows
 * an error toast instead.
 */
package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast
import java.io.File
import kotlin.jvm.internal.Lambda

internal class ResCardPhotoClickListener(
    val fragment: ResCardPreviewFragment
) : Lambda<Unit>(2), Function2<View, View, Unit> {

    public override fun invoke(view: View, clickedView: View) {
        val fragment = fragment

        with(fragment) {
            ResCardPreviewFragment.trackEvent("menu_add_photo_upload_tap")
            ResCardPreviewFragment.trackEvent("compress_photo_tap")

            photoPath?.takeIf { it.isNotBlank() }?.let { photoPath ->
                val allowedSize = additionalInfo?.allowedUploadSize
                // Size is the file's length in bytes, or 0 when the fragment has no viewModel, so
                // with no viewModel the photo is always returned directly.
                val size = if (viewModel != null) File(photoPath).length()
                    .toInt() else 0

                // Compression is requested only when a limit is known and exceeded. For example, a
                // size of 3000000 against an allowed size of 2000000 compresses, while a null
                // allowed size returns the photo as it is.
                val isCompressionNeeded = allowedSize != null && size > allowedSize

                if (isCompressionNeeded) {
                    viewModel?.compressPhoto(photoPath)
                } else {
                    returnPhotoResult()
                }
            } ?: run {
                context?.let {
                    showToast(
                        R.color.sushi_merchant_grey_800,
                        it, AppContextHolder.mContext.resources.getString(R.string.something_went_wrong)
                    )
                }
            }
        }
    }
}
