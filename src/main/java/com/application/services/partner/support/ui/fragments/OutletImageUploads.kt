package com.application.services.partner.support.ui.fragments

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.application.services.partner.data.Resource
import com.application.services.partner.support.databinding.RatingDetailBinding
import kotlinx.coroutines.CoroutineScope

/** The upload's progress listener as the photo result dispatcher names it: the slot's progress bar. */
typealias ImageUploadCallback = UploadProgressCallback

/** The upload's result observer as the photo result dispatcher names it. */
internal typealias ImageUploadResultHandler = OutletImageUploadObserver

/** The outlet's cover photo view (resImage, inflated as an AppCompatImageView). */
val RatingDetailBinding.ivCoverPhoto: AppCompatImageView?
    get() = resImage as? AppCompatImageView

/** The failure of an upload result (the Resource's throwable). */
val Resource<*>.exception: Throwable?
    get() = throwable

/** Animates the upload bar back to zero (API 24+; the caller checks). */
fun ProgressBar.resetProgress() = ProgressBarCompat.resetProgress(this)

/** After an upload: refreshes the restaurant from the config reload and rebinds the photos (ImageChangeCoroutine). */
internal suspend fun CoroutineScope.imageChangeCoroutine(fragment: OutletInfoFragment) = ImageChangeCoroutine(fragment).run(this)
