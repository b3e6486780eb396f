package com.application.services.partner.menu.catalogue.ui.viewholder

import android.widget.ProgressBar
import androidx.annotation.RequiresApi

/**
 * ProgressBar calls that need API 24 (N): setting the progress with its animation. Callers check
 * the API level first and set progress directly on older releases.
 */
@RequiresApi(24)
object ProgressBarHelper {

    @JvmStatic
    fun setProgressAnimated(progressBar: ProgressBar, progress: Int) {
        progressBar.setProgress(progress, true)
    }

    @JvmStatic
    fun setProgress(progressBar: ProgressBar, progress: Int) {
        progressBar.setProgress(progress, true)
    }
}
