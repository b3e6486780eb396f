/*
 * Passes the camera's output URIs back through the activity's returnResult.
 */
package com.zomato.android.zmediakit.photos.photos.view

class OutputUrisCallback(val activity: CameraActivity) : CameraActivity.ResultListener {
    override fun onResult(outputUris: ArrayList<String>) {
        activity.returnResult(outputUris)
    }
}
