/*
 * Holds the camera screen's display state, each piece built lazily from the app context on first
 * read: whether the device reports a flash, the info message, and the guidelines label drawn with
 * a white dashed underline. saveResult carries a one-shot save outcome.
 */
package com.application.services.partner.utils.photoshoot.ui.viewmodel

import android.content.pm.PackageManager
import android.text.SpannableString
import android.text.Spanned
import com.application.services.partner.R
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.photoshoot.helper.PhotoStorageHelper
import com.application.services.uikit.customviews.DashedUnderlineSpan
import com.application.services.uikit.customviews.UnderlineConfig
import com.application.services.uikit.utils.AppContextHolder

class PhotoCameraViewModel(val photoStorageHelper: PhotoStorageHelper): BaseViewModel() {
    /**
     * This is a Lazy rather than a plain value, so readers go through its value property and the
     * package manager is queried only once.
     */
    val hasFlash = lazy {
        AppContextHolder.mContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }
    val saveResult = SingleLiveEvent<Boolean>()
    val cameraInfo = lazy {
        AppContextHolder.mContext.getString(R.string.camera_info_msg)
    }
    val guidelinesText = lazy {
        // The span is built from the same guideline string it is then set on.
        val dashedUnderlineSpan = DashedUnderlineSpan(
            AppContextHolder.getString(R.string.view_guidelines_camera), UnderlineConfig(
                AppContextHolder.getColor(
                    R.color.sushi_white)))
        SpannableString(AppContextHolder.getString(R.string.view_guidelines_camera)).apply {
            // The span covers the whole text from 0 to length, and the inclusive-inclusive flag
            // stretches it over any text inserted at either edge.
            setSpan(dashedUnderlineSpan, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
}
