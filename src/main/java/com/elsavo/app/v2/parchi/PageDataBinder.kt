/*
 * Binds each PageData emission onto the loader activity's views: title text, Lottie media and,
 * until a ticker job exists, the progress bar styling plus a coroutine that animates it. It is a
 * plain function object, so it can be passed wherever a PageData callback is expected. It shares
 * the activity's cbRandomTicker field, whose null value means no ticker has been started yet.
 */
package com.elsavo.app.v2.parchi

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.elsavo.app.v2.utilities.dpFloatToPxInt
import com.elsavo.app.v2.utilities.dpIntToPxInt
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlinx.coroutines.launch

internal class PageDataBinder(private val activity: HPParchiLoaderActivity) : (HPParchiLoaderVM.PageData?) -> Unit {
    override fun invoke(it: HPParchiLoaderVM.PageData?) {
        // Null emissions are ignored and the views keep whatever they showed before.
        it ?: return
        with(activity) {
            with(binding) {
                ViewUtils2.setTextData(
                    title,
                    TextData3.TextDataFactory.fromTextModel(55, it.titleData)
                )
                lottieMv.bindMedia(it.mediaData)
                // Styling and the ticker launch happen only while no job is stored, so later
                // emissions update only the title and media. If loaderData is null, the field
                // stays null and a later emission that carries loaderData can still start the
                // ticker.
                if (cbRandomTicker == null) {
                    val defaultThemeModel = it.loaderData
                    if (defaultThemeModel != null) {
                        val colorModel = defaultThemeModel.progressGradient
                        val bgColorModel = defaultThemeModel.trackGradient
                        // Each colour falls back to a fixed literal when the model, its list entry
                        // or the resolved colour is missing.
                        val progressColor1 = ViewUtils2.resolveColor(activity, colorModel?.colors?.getOrNull(0)) ?: Color.parseColor("#7FD99A")
                        val progressColor2 = ViewUtils2.resolveColor(activity, colorModel?.colors?.getOrNull(1)) ?: Color.parseColor("#0CB667")
                        val trackColor = ViewUtils2.resolveColor(activity, bgColorModel?.colors?.getOrNull(0)) ?: Color.parseColor("#F2F4F7")
                        val cornerRadius = defaultThemeModel.progressGradient?.cornerRadius
                        progressBar.trackThickness = dpIntToPxInt(24)
                        progressBar.trackCornerRadius = dpFloatToPxInt(cornerRadius)
                        progressBar.trackColor = trackColor
                        progressBar.setIndicatorColor(progressColor1, progressColor2)
                        progressBar.isVisible = true
                        // Storing the Job is what blocks a second launch. The coroutine runs in
                        // lifecycleScope, so it ends when the activity's lifecycle is destroyed.
                        cbRandomTicker = activity.lifecycleScope.launch(activity.coroutineContext) {
                            progressBar.RandomProgressTicker()
                        }
                    }
                    if (defaultThemeModel == null) {
                        progressBar.isVisible = false
                    }
                }
            }
        }

    }
}
