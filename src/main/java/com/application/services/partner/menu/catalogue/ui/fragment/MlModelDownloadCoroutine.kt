package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.utils.machinelearning.models.MLSupportData

/**
 * Wraps the single support entry in a list, because the downloader takes a list.
 */
private suspend fun EditCatalogueFragment.downloadMlModels(mlSupportData: MLSupportData) {
    imageUploader.downloadModels(
        requireContext(),
        viewLifecycleOwner,
        menuViewModel?.menuStateLiveData,
        mlSupportData = listOf(mlSupportData)
    )
}
