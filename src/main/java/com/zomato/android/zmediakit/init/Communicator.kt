package com.zomato.android.zmediakit.init

import android.os.Bundle
import com.zomato.android.zmediakit.photos.photos.model.MediaFlowType
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity

/**
 * Callbacks for the media picker; onError may receive a null message, a null exception, or both.
 */
interface Communicator {

    fun onError(message: String?, ex: Exception?)

    fun onMediaSelected(mediaFlowType: MediaFlowType?)

    fun onCancel()

    fun onActivityCreated(activity: SelectMediaActivity, savedInstanceState: Bundle?)

    fun onActivityResumed(activity: SelectMediaActivity, event: Bundle?)

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()

    fun onPermissionDenied(permission: String)

    fun onCameraClick()

    /**
     * The events of the camera and preview screens, reported to the host as they happen.
     */
    fun onCaptureClicked()

    fun onDoneClicked()

    fun onRecordClicked()

    fun onStopRecording()

    fun onFlashClicked()

    fun onMediaConfirmed()

    fun onMediaPreviewed(uri: String)

    fun trackSource(source: MediaFlowType?)

    /**
     * Hands the picked media (in [bundle], with its "source") to the host: the photo upload flow
     * goes to [sendPhotoUpload], every other flow to [sendMediaResult].
     */
    fun sendPhotoUpload(activity: SelectMediaActivity, bundle: Bundle)

    fun sendMediaResult(activity: SelectMediaActivity, bundle: Bundle)

    /**
     * Clears the camera's temporary captures when the camera screen is left.
     */
    fun deleteFilesInTempFolder()

    fun logError(message: String?, ex: Exception?)
}
