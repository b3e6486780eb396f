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
}
