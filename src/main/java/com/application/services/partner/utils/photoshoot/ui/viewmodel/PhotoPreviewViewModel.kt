package com.application.services.partner.utils.photoshoot.ui.viewmodel

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.photoshoot.helper.PhotoProcessorHelper
import com.application.services.partner.utils.photoshoot.helper.PhotoStorageHelper
import com.application.services.partner.utils.photoshoot.helper.compressImage
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.launch

class PhotoPreviewViewModel(val photoStorageHelper: PhotoStorageHelper,
                            val photoProcessorHelper: PhotoProcessorHelper
): BaseViewModel() {
    val loadResult = MutableLiveData<Resource<Any>>()
    val compressResult = MutableLiveData<Resource<Any>>()

    /**
     * Results go to compressResult rather than a returned LiveData, so repeated calls overwrite
     * earlier states.
     */
    fun compressPhoto(photoPath: String) {
        viewModelScope.launch {
            compressResult.value = Resource.loading()
            // The helper switches to the default dispatcher itself
            val compressedImagePath = photoProcessorHelper.compressImage(photoPath)

            // An empty or null path is reported with the rotation error message, not a generic
            // one.
            if (TextUtils.isEmpty(compressedImagePath)) {
                compressResult.value = Resource.error(
                    AppContextHolder.mContext.getString(R.string.error_photo_rotation)
                )
                return@launch
            }
            // Assigned with value because the coroutine resumes on the main dispatcher after the
            // helper returns.
            compressResult.value = Resource.success(compressedImagePath)
        }
    }

    /**
     * Saves the shown photo (see SaveImageContinuation); loadResult carries the result, paired with
     * whether the user confirmed the photo or only saved it.
     */
    fun saveImage(bitmap: Bitmap?, isConfirmed: Boolean) {
        viewModelScope.launch {
            SaveImageContinuation(this@PhotoPreviewViewModel, bitmap, isConfirmed)()
        }
    }

    /** Turns the shown photo by 90 degrees (see RotateBitmapContinuation); loadResult carries the turned bitmap. */
    fun rotateImage(bitmap: Bitmap?) {
        viewModelScope.launch {
            RotateBitmapContinuation(this@PhotoPreviewViewModel, bitmap)()
        }
    }
}
