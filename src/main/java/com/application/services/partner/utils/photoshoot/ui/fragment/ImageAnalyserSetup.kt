/*
 * Builds a 4:3 image analysis use case whose analyzer runs the zoom detector model on the camera
 * fragment's executor and toggles an icon on the UI thread for each result. Classification
 * failures are reported as failed-analysis metrics. On success the use case is stored on the
 * fragment. Any exception during setup, including one from loading the model or labels, clears the
 * fragment's use case, and an IllegalArgumentException is also reported as a missing-file metric.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import androidx.camera.core.AspectRatio
import androidx.camera.core.ImageAnalysis
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.analytics.MerchantAppMetric.EventType
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.getOrDefaultNonNull
import com.application.services.partner.utils.machinelearning.ImageClassifier

class ImageAnalyserSetup(private val fragment: CameraFragment) {
    suspend fun run() {
        try {
            val imageAnalysisBuilder = ImageAnalysis.Builder().setTargetAspectRatio(AspectRatio.RATIO_4_3)
            val imageAnalysis = imageAnalysisBuilder.build()
                imageAnalysis.setAnalyzer(fragment.cameraExecutor, ImageClassifier(
                    fragment.requireContext(),
                    fragment.zoomDetector.loadZoomDetectorModel(),
                    fragment.zoomDetector.getZoomDetectorLabels(),
                    { resultMap, inferenceTime, bitmap, isEnhancing ->
                        val isCloserScore = resultMap.getOrDefaultNonNull("1", 0F)
                        val isFarScore = resultMap.getOrDefaultNonNull("0", 0F)

                        // Zoom-in is flagged when the close score is at least the far score. A
                        // missing label defaults to 0, so with both labels absent the check is 0
                        // <= 0, which is true.
                        val isZoomInRequired = isFarScore <= isCloserScore
                        // The analyzer runs on the camera executor, so the visibility change is
                        // posted to the view's thread; if the binding or the icon view is null,
                        // nothing is posted.
                        fragment.binding?.icon2View?.post {
                            fragment.setIconVisibility(isZoomInRequired)
                        }
                    },
                    object : ImageClassifier.FailureListener {
                        // Each analysis failure sends its own failed-analysis metric carrying the
                        // exception text.
                        override fun onFailure(exception: Exception) {
                            val metric = MerchantAppMetric.Builder()
                                .setEventType(EventType.EVENT_TYPE_ML_MODEL_ANALYSIS_RESULT)
                                .setResId(PartnerSettings.resId)
                                .setSource("camera_preview_screen")
                                .setStatus("failed")
                                .setErrorMessage(exception.toString())
                                .build()

                            AnalyticsEvent(metric).send()

                        }
                    }
                ))

            fragment.imageAnalysis = imageAnalysis
        } catch (exception: Exception) {
            // A failed setup leaves the fragment with no analysis use case rather than one from an
            // earlier run.
            fragment.imageAnalysis = null

            // Only IllegalArgumentException is reported, as a file-not-found download status;
            // other exceptions send no metric.
            if (exception is IllegalArgumentException) {
                val metric = MerchantAppMetric.Builder()
                    .setEventType(EventType.EVENT_TYPE_FILE_DOWNLOAD_STATUS)
                    .setResId(PartnerSettings.resId)
                    .setSource("camera_preview_screen")
                    .setStatus("file_not_found")
                    .setErrorMessage(exception.toString())
                    .build()

                AnalyticsEvent(metric).send()
            }
        }

    }

}
