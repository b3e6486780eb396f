/*
 * Decides, after a download request, whether the photo picker can finish with the on-device model
 * named zoom. It hides the loading views first. It answers false when ML integration is off or the
 * model is not supported on device, and it defers to menuObserver while a run is in progress. It
 * answers true with an analytics event when data for the active version is already present.
 * Otherwise it starts the model download through the listener if the prompt is allowed.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.isOne

internal suspend fun PhotoPickerBottomSheet.handleMLModelIntegration(downloadId: Int) {
    contentBinding?.progressBar?.visibility = View.GONE
    contentBinding?.placeholder?.visibility = View.GONE
    val model = sourceConfig?.find { it?.modelName == "zoom" }
    // A missing view model counts as integration disabled.
    val mlModelData = this.viewModel?.isMlIntegrationEnabled() ?: false
    if (!mlModelData || !model?.onDeviceSupported.isOne()) {
        sendResultAndDismiss(downloadId, false)
        return
    }
    // While the state is "running", no result is sent here: menuObserver is attached to the view
    // lifecycle and the function returns.
    if (viewModel?.menuStateLiveData
            ?.value?.state == "running"
    ) {
        viewModel?.menuStateLiveData?.observe(viewLifecycleOwner, menuObserver)
        return
    }
    // activeVersion falls back to an empty string when the model or its version is null.
    val isCurrent = mlHelper.areZoomDetectorModelDataAvailable(model?.activeVersion.orEmpty())
    if(isCurrent){
        // model already downloaded: send a positive result
        val props =
            MerchantAppMetric.Builder().apply {
                this.setEventType(MerchantAppMetric.EventType.EVENT_TYPE_FILE_DOWNLOAD_STATUS)
                this.setResId(AppPreferences.resId)
                // The download id is logged as the metric action.
                this.setAction(downloadId.toString())
                this.setStatus("already_downloaded")
            }.build()
        AnalyticsEvent(props).send()
        sendResultAndDismiss(downloadId, true)
    }
    else if (model != null) {
        if (PhotoPickerBottomSheet.shouldShowZoomPrompt()) {
            // Clears the previous state before observing, so menuObserver is not handed a stale
            // value from an earlier run.
            viewModel?.menuStateLiveData?.value = null
            listener?.addModel(model)
            // The elvis branch runs only when the view model or its LiveData is null, because
            // observe otherwise returns Unit. In that case the request ends with false.
            viewModel?.menuStateLiveData?.observe(viewLifecycleOwner, menuObserver)
                ?: sendResultAndDismiss(downloadId, false)
        } else {
            // When the prompt may not be shown, the result is false, and a download-limit-exceeded
            // event is logged after sendResultAndDismiss.
            sendResultAndDismiss(downloadId, false)
            val prop =
                MerchantAppMetric.Builder().apply {
                    this.setEventType(MerchantAppMetric.EventType.EVENT_TYPE_FILE_DOWNLOAD_LIMIT_EXCEEDED)
                    this.setResId(AppPreferences.resId)
                    this.setAction(downloadId.toString())
                }.build()
            AnalyticsEvent(prop).send()
        }
    } else {
        // A missing zoom entry with no data on device also ends with false.
        sendResultAndDismiss(downloadId, false)
    }
}
