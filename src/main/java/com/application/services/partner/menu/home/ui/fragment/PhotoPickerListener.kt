package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import com.application.services.partner.menu.home.network.response.PhotoConfigResponse
import com.application.services.partner.utils.machinelearning.models.MLModel

/**
 * The photo picker's host (MenuScreenCallbacks) under the names the item info screen uses: the
 * picker's calls reach these members.
 */
interface PhotoPickerListener : MenuScreenCallbacks {
    fun onPickerResult(bundle: Bundle)
    fun downloadMLModels(model: MLModel)
    fun getRequiredMLModels(): List<MLModel>?
    fun getPhotoConfig(): PhotoConfigResponse?

    override fun onArgsReceived(data: Bundle) = onPickerResult(data)
    override fun addModel(model: MLModel) = downloadMLModels(model)
    override fun getModels(): List<MLModel>? = getRequiredMLModels()
    override fun getMenuResponse(): PhotoConfigResponse? = getPhotoConfig()
}
