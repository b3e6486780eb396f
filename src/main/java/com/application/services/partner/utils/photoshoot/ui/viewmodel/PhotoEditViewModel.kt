/*
 * Backs photo editing with two asynchronous paths that report through Resource states.
 * compressPhoto returns a fresh LiveData that emits loading, then the compressed path or an error.
 * saveImageInStorage writes a bitmap and publishes its path, together with the caller's path list,
 * to the shared saveResult. photoEditOpsInfo keeps the screen's edit state across configuration
 * changes.
 */
package com.application.services.partner.utils.photoshoot.ui.viewmodel

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.photoshoot.helper.PhotoProcessorHelper
import com.application.services.partner.utils.photoshoot.helper.PhotoStorageHelper
import com.application.services.partner.utils.photoshoot.helper.compressImage
import com.application.services.partner.utils.photoshoot.helper.saveBitmap
import com.application.services.partner.utils.photoshoot.ui.model.PhotoEditOpsInfo
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoEditViewModel(val photoStorageHelper: PhotoStorageHelper,
                         val photoProcessorHelper: PhotoProcessorHelper): BaseViewModel() {
    val photoEditOpsInfo = PhotoEditOpsInfo()

    /**
     * The liveData builder runs its block once the returned LiveData gains an active observer, so
     * each call starts an independent compression with its own stream.
     */
    fun compressPhoto(photoPath: String): LiveData<Resource<String>> = liveData {
        emit(Resource.loading(null))
        // The helper switches to the default dispatcher itself
        val compressedImagePath = photoProcessorHelper.compressImage(photoPath)

        // TextUtils.isEmpty treats both null and an empty string as failure, so either one emits a
        // generic error carrying no data.
        if (TextUtils.isEmpty(compressedImagePath)) {
            emit(Resource.error(AppContextHolder.mContext.getString(R.string.something_went_wrong), null))
            return@liveData
        }
        emit(Resource.success(compressedImagePath))
    }

    val saveResult = MutableLiveData<Resource<Pair<String, List<String>>>>()

    fun saveImageInStorage(bitmap: Bitmap, paths: List<String>) {
        viewModelScope.launch {
            // Setting value directly works here because viewModelScope launches on the main
            // dispatcher. Inside the Default block below, only postValue may be used.
            saveResult.value = Resource.loading()
            withContext(Dispatchers.Default) {
                // The helper writes the bitmap on the IO dispatcher
                val photoPath = photoStorageHelper.saveBitmap(bitmap)
                if (photoPath != null) {
                    // The caller's paths pass through unchanged beside the new file path, so one
                    // success gives the observer both.
                    saveResult.postValue(Resource.success(Pair(photoPath, paths)))
                } else {
                    saveResult.postValue(Resource.error(AppContextHolder.mContext.getString(R.string.something_went_wrong)))
                }
            }
        }
    }

    val loadResult = MutableLiveData<Resource<Pair<Bitmap?, String>>>()

    override fun onCleared() {
        super.onCleared()
    }
}
