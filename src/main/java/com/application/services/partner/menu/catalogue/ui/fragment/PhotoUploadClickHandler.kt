/*
 * Handles the upload tap on the photo preview: after logging two tracking events it sends the
 * photo result, or first asks the view model to compress the file when it exceeds the allowed
 * upload size. A blank or missing path shows a generic error toast.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showToast
import java.io.File

class PhotoUploadClickHandler(
    private val fragment: MenuPhotoPreviewFragment
) : (View, View) -> Unit {
    override fun invoke(view: View, itemView: View) {
        fragment.trackPreviewEvent("menu_add_photo_upload_tap")
        fragment.trackPreviewEvent("compress_photo_tap")
        val photoPath = fragment.photoPath?.takeIf { it.isNotBlank() }
        photoPath?.let { imagePath ->
            val allowedUploadSize = fragment.additionalInfo?.allowedUploadSize
            if (allowedUploadSize != null) {
                // Size is read only when a view model and its storage helper exist; otherwise it
                // counts as 0 bytes.
                val photoSize = fragment.photoViewModel?.let { viewModel ->
                    viewModel.photoStorageHelper?.let {
                        File(imagePath).let {
                            it.length()
                        }
                    }
                } ?: 0L
                // E.g. 3000000 bytes against a 2000000 limit compresses; an equal size is sent
                // directly.
                if (photoSize > allowedUploadSize) {
                    fragment.photoViewModel?.compressPhoto(imagePath)
                } else {
                    fragment.sendPhotoResult()
                }
            } else {
                fragment.sendPhotoResult()
            }
        } ?: run {
            fragment.context?.let {
                showToast(R.color.sushi_merchant_grey_800, it, AppContextHolder.mContext.resources.getString(R.string.something_went_wrong))
            }
        }
    }
}
