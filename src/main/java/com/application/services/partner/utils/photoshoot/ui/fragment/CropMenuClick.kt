/*
 * Handles the add-photo menu tap by saving the cropped image, either through model analysis or
 * directly.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import android.view.View
import com.application.services.uikit.utils.crop.CropImageView
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CropMenuClick(
  private val fragment: PhotoCropFragment,
) : Function2<View, View, Unit> {
  override fun invoke(p1: View, p2: View) {
    val hasAdditionalInfo =
      fragment.additionalInfo?.enableMLModelAnalysis ?: false
    // With analysis on, the analyzer runs with addPhoto true and itself saves the photo and sends
    // the tap event with its zoom tag; a null additionalInfo counts as off.
    if (hasAdditionalInfo) {
      val lifecycleScope = l0.lifecycleScopeOf(fragment.viewLifecycleOwner)
      val default = Dispatchers.Default
      lifecycleScope.launch(default) {
          val analyzerRunnable =
            RunImageAnalyzerCoroutine(fragment, true)
          analyzerRunnable.run()
        }
    } else {
      val eventName =
        if (fragment.previewEnabled) {
          "menu_add_photo_preview_tap"
        } else {
          "menu_add_photo_upload_tap"
        }
      with(PhotoCropFragment.Factory) { fragment.sendPhotoEvent(eventName) }
      // Without analysis the event is sent first, and the crop is then saved off the main thread
      // with no tags; a null bitmap or viewModel skips only the save.
      l0.lifecycleScopeOf(fragment.viewLifecycleOwner).launch(Dispatchers.Default) {
          val croppedBitmap =
            fragment.binding?.cropView?.getCroppedBitmap(CropImageView.SizeOption.NONE)
          croppedBitmap?.let { bitmap ->
            fragment.viewModel?.let { viewModel ->
              viewModel.saveImageInStorage(bitmap, arrayListOf())
            }
          }
        }
    }
  }
}
