/*
 * Saves a bitmap through the view model's photoStorageHelper on the IO dispatcher and reports each
 * step through loadResult. Loading is set first, and success carries the caller's flag paired with
 * whatever the save returned.
 */
package com.application.services.partner.utils.photoshoot.ui.viewmodel

import android.graphics.Bitmap
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.photoshoot.helper.SaveBitmapCoroutine
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveImageContinuation(
    private val viewModel: PhotoPreviewViewModel,
    private val bitmap: Bitmap?,
    private val flag: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.loadResult.value = Resource.Factory.loading()
        val result =
            bitmap.run {
                if (this != null) {
                    withContext(Dispatchers.IO) {
                        SaveBitmapCoroutine(this@run, viewModel.photoStorageHelper)()
                    }
                } else {
                    // With no bitmap the rotation error message is posted and the return leaves
                    // invoke itself, so the success value below is never set.
                    viewModel.loadResult.value =
                        Resource.Factory.error(AppContextHolder.mContext.getString(R.string.error_photo_rotation), null)
                    return
                }
            }
        // For example, flag true and a save result r post success(true to r).
        viewModel.loadResult.value = Resource.Factory.success(flag to result)
    }
}
