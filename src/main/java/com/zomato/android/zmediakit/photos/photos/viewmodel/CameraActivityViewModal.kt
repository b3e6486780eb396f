/*
 * Holds camera screen state across configuration changes: capture count limits, captured file
 * paths with LiveData for them, the current CameraMode, facing, capture flag, timeout, the minimum
 * clip length and zoom. The nested Factory builds the instance for ViewModelProvider.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zmediakit.photos.photos.view.CameraMode

class CameraActivityViewModal : ViewModel() {

    val cameraResult = MutableLiveData<Pair<Int, Uri?>>()

    var maxCount: Int = 10
    var minCount: Int = 10
    val capturedPaths = ArrayList<String>()
    val capturedPathsLiveData = MutableLiveData<ArrayList<String>>()

    var isCapturing: Boolean = false
    val cameraStateLiveData = MutableLiveData<CameraMode>()
    var isFrontCamera = true
    var cameraFacing = -1
    var timeoutSeconds: Int = 30

    /**
     * The shortest video clip kept, in seconds; a shorter recording is rejected. The launching
     * intent may raise it ("min_recording_seconds").
     */
    var minRecordingSeconds: Int = 1
    var zoomLevel = 1

    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked. Whatever class is requested, this always returns a
            // CameraActivityViewModal, so asking for another type fails where the result is used.
            return CameraActivityViewModal() as T
        }
    }

}
