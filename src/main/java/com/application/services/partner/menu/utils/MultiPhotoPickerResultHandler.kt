/*
 * Receives the images chosen in a multi-image picker and opens MultiPhotoPreviewFragment with
 * them, plus any images already selected. The constraint values come from lambdas evaluated when
 * the result arrives, so they reflect the host's state at that moment rather than at construction.
 */
package com.application.services.partner.menu.utils

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.application.services.partner.menu.home.ui.model.ImageUploadConstraintsData
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.photoshoot.ui.fragment.MultiPhotoPreviewFragment
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.utils.AppContextHolder

class MultiPhotoPickerResultHandler(
    private val getPreSelectedImages: () -> List<String?>?,
    private val sourceFragmentTag: String?,
    private val getPhotoUploadSizeLimit: () -> Int?,
    private val imageUploadConstraintsData: () -> ImageUploadConstraintsData?,
    private val isMlModelAnalysisEnabled: () -> Boolean,
    private val fragment: Fragment
) : ActivityResultCallback<List<Uri>> {

    override fun onActivityResult(result: List<Uri>) {
        val uris = result as List<Uri>?
        if (!uris.isNullOrEmpty()) {
            val uriStrings = uris.map { it.toString() }.toMutableList()
            // Pre-selected images are inserted at index 0, so they stay ahead of the new picks:
            // pre-selected [a] and picked [u1, u2] give [a, u1, u2].
            getPreSelectedImages()?.let { images -> uriStrings.addAll(0, images.map { it.toString() }) }

            val photoInfo = PhotoAdditionalInfo(
                getPhotoUploadSizeLimit(),
                info = AppContextHolder.mContext.resources.getString(R.string.price_edit_guideline_desc),
                isValidateImageResolution = true,
                imageMinWidth = imageUploadConstraintsData()?.maxWidth,
                imageMinHeight = imageUploadConstraintsData()?.maxHeight,
                isMlModelAnalysisEnabled = isMlModelAnalysisEnabled()
            )

            // The preview opens only when the host activity is a BaseActivity; otherwise the
            // result is dropped.
            val switchFragment = MultiPhotoPreviewFragment.newInstance(
                sourceFragmentTag,
                ArrayList(uriStrings),
                photoInfo
            )
            (fragment.activity as? BaseActivity)?.showFragment(switchFragment)
        }
    }
}
