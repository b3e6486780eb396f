/*
 * Keeps the on-device zoom detector model in step with the fragment's ML settings, working inside
 * the view lifecycle scope. When ML integration is enabled, it looks for the "zoom" entry and
 * downloads that model only if its activeVersion data is absent and on-device support is flagged.
 * Otherwise it deletes the stored zoom detector data.
 */
package com.application.services.partner.menu.home.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.application.services.partner.utils.isOne
import com.application.services.partner.utils.machinelearning.models.MLSupportData
import kotlinx.coroutines.launch

internal class MenuItemsListHandler(private val fragment: RestaurantMenuFragment) :
  (List<MLSupportData?>?) -> Unit {
  override fun invoke(itemsList: List<MLSupportData?>?) {
    with(fragment) {
      viewLifecycleOwner.lifecycleScope.launch {
        // The delete after the elvis runs only when sharedViewModel is null or integration is off.
        // The let block yields Unit, never null, so it does not reach the delete.
        sharedViewModel?.takeIf { it.isMlIntegrationEnabled() }?.let {
          val mlSupportData = itemsList?.firstOrNull { item ->
            item?.modelName == "zoom"
          }
          val fileName = mlSupportData?.activeVersion
          val modelIntegrationHelper = imageUploader.mlModelIntegrationHelper
          // With no zoom entry or no activeVersion, an empty file name is checked.
          if (modelIntegrationHelper.areZoomDetectorModelDataAvailable(fileName.orEmpty()).not()) {
            // Even when the data is missing, nothing is downloaded unless onDeviceSupported passes
            // isOne.
            if (mlSupportData?.onDeviceSupported.isOne()) {
              imageUploader.downloadRequiredMLModels(
                requireContext(),
                viewLifecycleOwner,
                sharedViewModel?.modelDownloadStatus,
                listOf(mlSupportData)
              )
            }
          }
        } ?: imageUploader.deleteZoomDetectorModelData()
      }
    }
  }
}
