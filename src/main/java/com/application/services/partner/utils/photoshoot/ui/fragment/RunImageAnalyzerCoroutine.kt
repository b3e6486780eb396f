/*
 * Classifies the current crop as zoomed in or not with a model whose buffer and labels are cached
 * on the fragment. It then updates the status text, may save the photo with a tag and send a tap
 * event, and sends a result metric. The crop listener runs it with addPhoto false and the menu
 * click with true, both on Dispatchers.Default. Errors reported through the failure listener send
 * a failed metric; an IllegalArgumentException from setup or inference sends one file_not_found
 * metric.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.graphics.Bitmap
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ListUtils
import com.application.services.partner.utils.machinelearning.ImageClassifier
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoCropFragment.Factory.sendPhotoEvent
import com.application.services.uikit.utils.crop.CropImageView

class RunImageAnalyzerCoroutine(
  private val fragment: PhotoCropFragment,
  private val addPhoto: Boolean,
) {
  suspend fun run() {
    // Buffer and labels load only while the fragment fields are null, so later runs on the same
    // fragment reuse them.
    if (fragment.mappedBuffer == null) {
      fragment.mappedBuffer = fragment.detector.loadZoomDetectorModel()
    }
    if (fragment.zoomDetectorLabel == null) {
      fragment.zoomDetectorLabel = fragment.detector.getZoomDetectorLabels()
    }
    try {
      val classifier: ImageClassifier = ImageClassifier(fragment.requireContext(),
          fragment.mappedBuffer!!, fragment.zoomDetectorLabel!!,
          { recognition: HashMap<String, Float>, inferenceTime: Long, bitmap: Bitmap?, addPhotoFlag: Boolean ->
              val zoomedInConfidence: Float = ListUtils.getOrDefaultNonNull(recognition, "0", 0.0f)
              // Example: scores of 0.3 for "0" and 0.7 for "1" give isZoomedIn true, and equal
              // scores such as 0.5 and 0.5 also give true.
              val zoomedOutConfidence: Float = ListUtils.getOrDefaultNonNull(recognition, "1", 0.0f)
              // Label "1" scoring at least as high as label "0" marks the photo as zoomed in
              val isZoomedIn: Boolean = zoomedOutConfidence >= zoomedInConfidence
              // post queues the text change on the view's UI thread instead of making it from the
              // calling thread.
              fragment.binding?.statusText?.post(Runnable { fragment.updateStatusText(isZoomedIn) })
              if (addPhotoFlag) {
                // This list goes both into storage with the bitmap and into the event's tag
                // values, and it stays empty when the photo is not zoomed in.
                val additionalInfo: ArrayList<String> = arrayListOf()
                if (isZoomedIn) additionalInfo.add("zoomed_in_mx_model")
                bitmap?.let { fragment.viewModel?.saveImageInStorage(it, additionalInfo) }
                fragment.sendPhotoEvent(if (fragment.previewEnabled)
                    "menu_add_photo_preview_tap"
                  else
                    "menu_add_photo_upload_tap", tagValues = additionalInfo)
              }
              val builder = MerchantAppMetric.Builder()
              builder.eventType = MerchantAppMetric.EventType.EVENT_TYPE_ML_MODEL_ANALYSIS_RESULT
              builder.resId = AppPreferences.resId
              // Source is camera only when arguments exist and arg_from_camera is true; otherwise
              // it is gallery.
              builder.source = (if (fragment.arguments?.getBoolean("arg_from_camera") ==
                          true)
                    "camera"
                  else
                    "gallery")
              builder.status = "success"
              builder.zoomedIn = isZoomedIn.toString()
              builder.durationMs = inferenceTime.toString()
              AnalyticsEvent(builder.build()).send()
          },
          object : ImageClassifier.FailureListener {
            override fun onFailure(exception: Exception) {
              val builder = MerchantAppMetric.Builder()
              builder.eventType = MerchantAppMetric.EventType.EVENT_TYPE_ML_MODEL_ANALYSIS_RESULT
              builder.resId = AppPreferences.resId
              builder.source = (if (fragment.arguments?.getBoolean("arg_from_camera") ==
                          true)
                    "camera"
                  else
                    "gallery")
              builder.status = "failed"
              builder.errorMessage = exception.toString()
              AnalyticsEvent(builder.build()).send()
            }
          })
      // A missing binding or crop view gives a null bitmap, which is still passed to runInference.
      val croppedBitmap: Bitmap? =
        fragment.binding?.cropView?.getCroppedBitmap(CropImageView.SizeOption.NONE)
      classifier.runInference(croppedBitmap, addPhoto)
      // The classifier serves this one run, so its interpreter is released here.
      classifier.close()
    } catch (e: Exception) {
      // Only an IllegalArgumentException is reported, and only while pendingFlag is false; setting
      // the flag first stops later runs on this fragment from sending the metric again. Any other
      // exception ends the run with nothing sent.
      if (e is IllegalArgumentException && !fragment.pendingFlag) {
        fragment.pendingFlag = true
        val builder = MerchantAppMetric.Builder()
        builder.eventType = MerchantAppMetric.EventType.EVENT_TYPE_FILE_DOWNLOAD_STATUS
        builder.resId = AppPreferences.resId
        builder.source = (if (fragment.arguments?.getBoolean("arg_from_camera") ==
                    true)
              "camera"
            else
              "gallery")
        builder.status = "file_not_found"
        builder.errorMessage = e.toString()
        AnalyticsEvent(builder.build()).send()
      }
    }
  }
}
