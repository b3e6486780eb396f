/*
 * Relays the picker dialog's camera and gallery choices to the image view model by posting null to
 * cameraPick or galleryPick.
 */
package com.elsavo.app.v2.parchi

import com.elsavo.app.v2.orderdetails.reportissues.HPMediaPickerDialog

class ImagePickerCallbacks(private val viewModel: HPParchiImageVM) : HPMediaPickerDialog.PickerListener {
    override fun onCameraPick() {
        viewModel.cameraPick.postValue(null)
    }

    override fun onGalleryPick() {
        viewModel.galleryPick.postValue(null)
    }
}
