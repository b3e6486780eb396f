/*
 * When additionalInfo enables it, a crop request runs the model analysis on Dispatchers.Default in
 * the fragment's view lifecycle scope.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import com.application.services.uikit.utils.crop.CropImageView
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class CropImageListener(
  private val fragment: PhotoCropFragment,
) : CropImageView.OnCropRequestListener {
  public override fun onCropRequest() {
    val hasAdditionalInfo = fragment.additionalInfo?.enableMLModelAnalysis ?: false
    if (hasAdditionalInfo) {
      val lifecycleScope = l0.lifecycleScopeOf(fragment.viewLifecycleOwner)
      val default = Dispatchers.Default
      lifecycleScope.launch(default) {
          // Because addPhoto is false, this run only refreshes the status text and sends the
          // metric, and it saves nothing.
          val analyzerCoroutine = RunImageAnalyzerCoroutine(fragment, false)
          analyzerCoroutine.run()
        }
    }
  }
}
