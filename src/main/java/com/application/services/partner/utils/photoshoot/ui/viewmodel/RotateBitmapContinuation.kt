/*
 * Rotates a bitmap by 90 degrees on the Default dispatcher and reports each step through the view
 * model's loadResult: loading first, then success with the rotated bitmap or an error message.
 */
package com.application.services.partner.utils.photoshoot.ui.viewmodel

import android.graphics.Bitmap
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.photoshoot.helper.rotateBitmapCoroutine
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RotateBitmapContinuation(
    private val viewModel: PhotoPreviewViewModel,
    private val bitmap: Bitmap?,
) {
    suspend operator fun invoke() {
        viewModel.loadResult.value = Resource.Factory.loading()

        val resultBitmap =
            bitmap?.let {
                withContext(Dispatchers.Default) {
                    // resultBitmap is null when no bitmap was given, so the error branch below is
                    // taken without any rotation.
                    viewModel.photoProcessorHelper.rotateBitmapCoroutine(90f, it)
                }
            }
        // Every call ends with exactly one of the two results, replacing the loading value set at
        // the start.
        if (resultBitmap != null) {
            viewModel.loadResult.value = Resource.Factory.success(resultBitmap)
        } else {
            viewModel.loadResult.value =
                Resource.Factory.error(AppContextHolder.mContext.getString(R.string.error_photo_rotation))
        }
    }
}
