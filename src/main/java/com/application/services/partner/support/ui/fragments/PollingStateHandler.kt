/*
 * Handles each state of an FSSAI document verification request. While loading, the fragment
 * container is shown. An error hides the OCR progress and shows a toast with the server message or
 * a generic text. A success whose body status is "success" counts the request, disables cancel,
 * starts polling in the view model unless a poll is running, starts the on-screen countdown with a
 * timeout handler, logs an impression and deletes the cached upload. Any other success body is
 * logged as blocked auto-verification.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.responses.fssai.LegalDocResponse
import com.application.services.partner.support.ui.customviews.CompletionCallbackHolder
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.showShortToast
import kotlinx.coroutines.launch
import java.io.File
import com.application.services.partner.R

class PollingStateHandler(
    private val fragment: FSSAIUpdateFragment,
    private val file: File
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {

        // The container is visible only during LOADING and is hidden for every other state,
        // including success.
        fragment.binding?.fragmentContainer?.let { view ->
            view.isVisible = resource.status == Resource.Status.LOADING
        }

        when (resource.status) {
            Resource.Status.ERROR -> {
                fragment.hideOcrProgress()
                // No toast is shown when the fragment is no longer attached to a context.
                fragment.context?.let {
                    val message = resource.message ?: run {
                        AppContextHolder.getAppContext().resources.getString(R.string.something_went_wrong)
                    }
                    message.let { msg -> showShortToast(it, msg) }
                }
            }

            Resource.Status.SUCCESS -> {
                // A null body or any status other than "success" goes to the blocked branch below.
                val response = resource.data as LegalDocResponse?
                if ("success" == response?.status) {
                    // requestCount goes out with the polling-started metric below, so each
                    // accepted upload raises it by one.
                    fragment.viewModel.requestCount++

                    fragment.binding?.btnCancel?.isEnabled = false

                    val tag = fragment.fssaiNumber()
                    val number = fragment.viewModel.currentInput.toString()

                    val ocrDetails = fragment.viewModel.fssaiDetails?.fssaiOcrPollingDetails

                    // Start polling unless a poll is already running
                    fragment.viewModel.apply {
                        // isActive != true holds when no job exists and when the previous job has
                        // finished or been cancelled, so a poll that is running is not replaced.
                        if (searchJob?.isActive != true) {
                            searchJob?.cancel()
                            // A missing or non-positive interval becomes 5 s, so 0 gives 5. A
                            // missing limit becomes 20 s, but a limit of 0 is kept.
                            val pollingIntervalSeconds = ocrDetails?.pollingIntervalInSeconds?.takeIf { it > 0 } ?: 5L
                            val relevantLimit = ocrDetails?.pollingLimitInSeconds ?: 20L
                            searchJob = viewModelScope.launch {
                                pollFssaiStatus(relevantLimit, pollingIntervalSeconds, tag, number)
                            }
                        }
                    }

                    fragment.binding?.apply {
                        cardContainer.visibility = View.VISIBLE

                        separatorLine?.apply {
                            // The countdown takes the same limit and the same 20-second default as
                            // the poll, converted to Int.
                            val allowedSeconds = fragment.viewModel.fssaiDetails?.fssaiOcrPollingDetails?.pollingLimitInSeconds?.toInt() ?: 20
                            startTimer(allowedSeconds, fragment.viewLifecycleOwner.lifecycleScope)
                        }
                    }

                    MerchantAppMetric(
                        MerchantAppMetric.EventType.EVENT_TYPE_IMPRESSION,
                        AppPreferences2.getResId(),
                        null,
                        "fssai_details_screen",
                        fragment.fssaiNumber(),
                        "fssai_ocr_polling_started",
                        null,
                        fragment.viewModel.requestCount.toString()
                    ).track()

                    fragment.binding?.apply {
                        separatorLine?.apply {
                            // FssaiOcrTimeoutHandler is wrapped as the countdown's completion
                            // callback, which is set after startTimer has been called.
                            callback = CompletionCallbackHolder(FssaiOcrTimeoutHandler(fragment))
                        }
                    }


                    // The cached copy is deleted once the upload has been accepted and polling has
                    // been set up.
                    fragment.viewModel.fileHelper.deleteFile(file.path)
                } else {
                    fragment.hideOcrProgress()
                    // For blocked verifications, the server's message, which may be null, is
                    // logged as the metric's last argument.
                    MerchantAppMetric(
                        MerchantAppMetric.EventType.EVENT_TYPE_IMPRESSION,
                        AppPreferences2.getResId(),
                        null,
                        "fssai_details_screen",
                        fragment.fssaiNumber(),
                        "fssai_auto_verification_blocked",
                        null,
                        response?.message
                    ).track()

                    fragment.context?.let {
                        val message = response?.message ?: run {
                            AppContextHolder.getAppContext().resources.getString(R.string.something_went_wrong)
                        }
                        message.let { msg -> showShortToast(it, msg) }
                    }
                }
            }

            else -> Unit
        }
    }
}
