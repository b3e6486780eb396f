/*
 * Media picker listener that stores the CTA's action data as JSON on the interactor and then fires
 * the camera or gallery event. Because the source is stored first, the event's handler can read
 * it.
 */
package com.elsavo.app.v2.productdetailsv2

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.orderdetails.reportissues.HPMediaPickerDialog

class PickerSelectionCallback(
    val viewModel: HPProductDetailsV2VM,
    val cta: CTA?
) : HPMediaPickerDialog.PickerListener {
    override fun onCameraPick() {
        // A null CTA, action or action data stores null, overwriting any earlier source.
        viewModel.interactor.currentProductSource =
            cta?.action?.actionData?.let { JsonUtils.toJson(it) }
        viewModel.cameraPickEvent.postValue(null)
    }

    override fun onGalleryPick() {
        viewModel.interactor.currentProductSource =
            cta?.action?.actionData?.let { JsonUtils.toJson(it) }
        viewModel.galleryPickEvent.postValue(null)
    }
}
