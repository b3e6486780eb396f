/*
 * Receives a single image Uri from a picker and opens PhotoCropFragment on it with upload limits,
 * a cropping hint message and resolution checks. The size and constraint values are read through
 * lambdas only once a result arrives.
 */
package com.application.services.partner.menu.utils

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.application.services.partner.menu.home.ui.model.ImageUploadConstraintsData
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoCropFragment
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder

class PhotoCropResultHandler(
    private val sourceFragmentTag: String?,
    private val getPhotoUploadSizeLimit: () -> Int?,
    private val imageUploadConstraintsData: () -> ImageUploadConstraintsData?,
    private val isMlModelAnalysisEnabled: () -> Boolean,
    private val source: String?,
    private val fragment: Fragment
) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(result: Uri?) {
        val uri = result?.let { (it as Uri).toString() }

        // A null result opens nothing.
        if (uri != null) {
            // Resolution validation is always requested, with the minimum width and height taken
            // from the current constraints and left null when none are provided.
            val photoAdditionalInfo = PhotoAdditionalInfo(
                getPhotoUploadSizeLimit(),
                info = AppContextHolder.mContext.resources.getString(R.string.keep_food_center_in_msg),
                isValidateImageResolution = true,
                imageMinWidth = imageUploadConstraintsData()?.maxWidth,
                imageMinHeight = imageUploadConstraintsData()?.maxHeight,
                isMlModelAnalysisEnabled = isMlModelAnalysisEnabled()
            )

            // A null source is passed as an empty string; the crop screen opens only under a
            // BaseActivity host.
            val phoneCropFragment = PhotoCropFragment.FACTORY.newInstance(
                uri,
                sourceFragmentTag,
                photoAdditionalInfo,
                false,
                source.orEmpty())
            (fragment.activity as? BaseActivity)?.showFragment(phoneCropFragment)
        }
    }
}
