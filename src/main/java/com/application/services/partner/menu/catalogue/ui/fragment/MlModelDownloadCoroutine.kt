/*
 * Downloads the ML models for one supported version through the image uploader, tied to the
 * fragment's view lifecycle. Status goes to the menu view model's state LiveData, or to null when
 * there is no view model.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.menu.home.models.menu.MLModelDownloadStatusData
import com.application.services.partner.utils.machinelearning.models.MLSupportData

internal suspend fun EditCatalogueFragment.downloadMlModels(mlSupportData: MLSupportData) {
    imageUploader.downloadRequiredMLModels(
        requireContext(),
        viewLifecycleOwner,
        menuViewModel?.menuStateLiveData as MutableLiveData<MLModelDownloadStatusData>?,
        mlSupportedVersions = listOf(mlSupportData)
    )
}
