/*
 * Handles a click from SelectMediaAdapter that leads to the camera. It reaches the view model
 * through the adapter's photoListener and the hosting activity through the view model's listener,
 * and does nothing if either is null. It first works out how many more items may be captured. If
 * the activity's hasCameraPermission flag is set, it opens CameraActivity with that limit and the
 * recording bounds. Otherwise it goes through the Android camera permission flow.
 */
package com.zomato.android.zmediakit.photos.photos.adapter

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.splitinstall.l0
import com.zomato.android.zcommons.permissions.CameraPermissionClickListener
import com.zomato.android.zmediakit.photos.photos.model.MediaFlowType
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaDelegate
import com.zomato.android.zmediakit.photos.photos.viewmodel.ActionCallback
import kotlin.jvm.internal.AppGlobals

class SelectMediaClickListener(val adapter: SelectMediaAdapter) : View.OnClickListener {

    override fun onClick(v: View?) {
        val photoListener = adapter.photoListener
        if (photoListener != null) {
            val viewModel = (photoListener as ActionCallback).viewModel
            if (viewModel.listener != null) {
                val flowType = viewModel.getSource()
                // Remaining slots: with maxSelectLimit 10 and 3 items selected, limit is 7, and a
                // null selection counts as 0. EDIT_PROFILE forces both limit and maxCount to 1.
                var maxCount = viewModel.maxSelectLimit
                val limit: Int
                if (flowType == MediaFlowType.EDIT_PROFILE) {
                    limit = 1
                } else {
                    val selectedMedia = viewModel.mediaSelector.selectedItems
                    limit = maxCount - (selectedMedia?.size ?: 0)
                }
                if (flowType == MediaFlowType.EDIT_PROFILE) {
                    maxCount = 1
                }
                val activity = (viewModel.listener as SelectMediaDelegate).activity
                // The flag is cleared before launching, so the next click takes the permission
                // path until the flag is set again.
                if (activity.hasCameraPermission) {
                    activity.hasCameraPermission = false
                    activity.cameraPreview?.stop()
                    val intent = Intent(activity, CameraActivity::class.java)
                    intent.putExtra("limit", limit)
                    intent.putExtra("max_number_images", maxCount)
                    intent.putExtra("media_type", activity.intent.getStringExtra("media_type"))
                    // An explicit recording extra wins; otherwise the video extra is used, then 30
                    // or 1. For example, an intent with only max_video_seconds_allowed set to 60
                    // sends max_recording_seconds 60.
                    val maxVideoSeconds = activity.intent.getIntExtra("max_video_seconds_allowed", 30)
                    val minVideoSeconds = activity.intent.getIntExtra("min_video_seconds_allowed", 1)
                    intent.putExtra(
                        "max_recording_seconds",
                        activity.intent.getIntExtra("max_recording_seconds", maxVideoSeconds)
                    )
                    intent.putExtra(
                        "min_recording_seconds",
                        activity.intent.getIntExtra("min_recording_seconds", minVideoSeconds)
                    )
                    // Request code 1 tags the camera result that is delivered back to this
                    // activity.
                    activity.startActivityForResult(intent, 1)
                } else {
                    l0.e?.onCameraClick()
                    // If the permission is already granted but the flag is unset, nothing happens
                    // past the onCameraClick call above.
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA")
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        // When Android asks for a rationale, an indefinite snackbar appears on the
                        // content view's first child, and its OK action is handled by
                        // CameraPermissionClickListener.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")) {
                            val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
                                .getChildAt(0) as ViewGroup
                            val commonsCommunicator = AppGlobals.commons
                            val snackbar = Snackbar.make(
                                rootView,
                                commonsCommunicator.cameraPermissionMessage,
                                Snackbar.LENGTH_INDEFINITE
                            )
                            val permissionClickListener = CameraPermissionClickListener(activity)
                            snackbar.setAction(snackbar.context.getText(android.R.string.ok), permissionClickListener)
                            snackbar.show()
                        } else {
                            // Request code 4 identifies this request in the activity's permission
                            // result callback.
                            ActivityCompat.requestPermissions(activity, arrayOf("android.permission.CAMERA"), 4)
                        }
                    }
                }
            }
        }
    }
}
