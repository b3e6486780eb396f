/*
 * Updates one of two outlet photo slots, chosen by isPrimary, as an upload's status changes, by
 * toggling that slot's uploading overlay, retry group and upload group. Loading shows the overlay
 * and upload group and resets the slot's progress. Success hides all three, stores the returned
 * picture on the cached restaurant and rebinds the photo section. An error either hides everything
 * or shows the retry controls, then toasts the message. It reads and clears imageFile on the
 * fragment's view model.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Build
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.ResImageUploadResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.databinding.RatingDetailBinding
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.launch

/**
 * When isPrimary is true the observer drives viewUploading, grpRetry, grpUpload and progressOne;
 * when false it drives the PP-suffixed views and progressTwo.
 */
internal class OutletImageUploadObserver(
    private val isPrimary: Boolean,
    private val binding: RatingDetailBinding,
    private val fragment: OutletInfoFragment,
) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // The URI is read before imageFile is cleared below, because clearing first would
                // lose the uploaded file's location.
                val uri = fragment.viewModel?.imageFile?.toURI().toString()
                fragment.showUploadSuccess(uri, true)
                fragment.viewModel?.imageFile = null

                if (isPrimary) {
                    binding.viewUploading.isVisible = false
                    binding.grpRetry.isVisible = false
                    binding.grpUpload.isVisible = false
                } else {
                    binding.viewUploadingPP.isVisible = false
                    binding.grpRetryPP.isVisible = false
                    binding.grpUploadPP.isVisible = false
                }

                (resource.data as Pair<*, *>?)?.second?.let {
                    (it as ResImageUploadResponse).updatedPic?.let { newPic ->
                        fragment.viewModel?.restaurant?.let {
                            // The returned picture goes only to the slot this observer was built
                            // for, so a primary upload never replaces the secondary photo.
                            if (isPrimary) {
                                it.setPrimaryPhoto(newPic)
                            } else {
                                it.setSecondaryPhoto(newPic)
                            }
                            AppPreferences2.saveRestaurant(it)
                        }

                        // The section is rebound only when the response carries an updated
                        // picture, even if the view model or its restaurant is null.
                        fragment.bindPhotoSection()
                    }
                }

                // Launched in the view lifecycle scope, so the coroutine is cancelled when the
                // fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    imageChangeCoroutine(fragment)
                }
                AnalyticsEvent("image-change-success",
                    AppPreferences2.getResId(), fragment.viewModel?.lastText).send()
            }

            Resource.Status.ERROR -> {
                // For a ServerException the photo section is rebound and all upload views are
                // hidden, with no retry offered. Any other error keeps the overlay and shows the
                // retry group in place of the upload group.
                if (resource.exception is ServerException ){
                    fragment.bindPhotoSection()
                    if (isPrimary) {
                        binding.viewUploading.isVisible = false
                        binding.grpRetry.isVisible = false
                        binding.grpUpload.isVisible = false
                    } else {
                        binding.viewUploadingPP.isVisible = false
                        binding.grpRetryPP.isVisible = false
                        binding.grpUploadPP.isVisible = false
                    }
                }else {
                    if (isPrimary) {
                        binding.viewUploading.isVisible = true
                        binding.grpRetry.isVisible = true
                        binding.grpUpload.isVisible = false
                    } else {
                        binding.viewUploadingPP.isVisible = true
                        binding.grpRetryPP.isVisible = true
                        binding.grpUploadPP.isVisible = false
                    }
                }
                fragment.context?.showToast(R.color.sushi_merchant_grey_800, resource.message.toString())
            }

            Resource.Status.LOADING -> {
                if (isPrimary) {
                    binding.viewUploading.isVisible = true
                    binding.grpRetry.isVisible = false
                    binding.grpUpload.isVisible = true
                } else {
                    binding.viewUploadingPP.isVisible = true
                    binding.grpRetryPP.isVisible = false
                    binding.grpUploadPP.isVisible = true
                }
                // resetProgress is called only on API 24 and above; older versions set progress to
                // 0 directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // API 24
                    if (isPrimary)
                        binding.progressOne.resetProgress()
                    else
                        binding.progressTwo.resetProgress()
                }else {
                    if (isPrimary)
                        binding.progressOne.progress = 0
                    else
                        binding.progressTwo.progress = 0
                }
            }

            else -> {}
        }
    }
}
