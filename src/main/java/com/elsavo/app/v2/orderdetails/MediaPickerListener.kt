/*
 * Passes the media picker dialog's choice to the view model: each pick shows the progress
 * indicator, then starts the gallery or camera flow in a coroutine on the view model's
 * lifecycle-bound context.
 */
package com.elsavo.app.v2.orderdetails

import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.orderdetails.reportissues.HPMediaPickerDialog
import kotlinx.coroutines.launch

class MediaPickerListener(private val viewModel: com.elsavo.app.v2.orderdetails.OrderDetailsViewModel) :
    HPMediaPickerDialog.PickerListener {
    override fun onGalleryPick() {
        viewModel.progressEvent.setValue(true)
        viewModel.viewModelScope.launch(viewModel.lifecycleBoundCoroutineContext) {
            launchGallery(viewModel)
        }
    }

    override fun onCameraPick() {
        viewModel.progressEvent.setValue(true)
        viewModel.viewModelScope.launch(viewModel.lifecycleBoundCoroutineContext) {
            launchCamera(viewModel)
        }
    }
}
