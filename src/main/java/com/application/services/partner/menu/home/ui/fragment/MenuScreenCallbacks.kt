/*
 * Declares what a menu screen host provides: taking an argument bundle, adding and listing ML
 * support models, and giving the photo picker option data.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.os.Bundle
import com.application.services.partner.menu.home.network.response.PhotoPickerOptionData
import com.application.services.partner.utils.machinelearning.models.MLSupportData

interface MenuScreenCallbacks {
    fun onArgsReceived(data: Bundle)
    fun addModel(model: MLSupportData)
    fun getModels(): List<MLSupportData>?
    fun getMenuResponse(): PhotoPickerOptionData?
}
