/*
 * Handles the outcome of one camera capture, given as a (code, uri) pair. Code 0 with a uri adds
 * the path to the view model's captured list and scrolls the strip to its end, unless a video
 * fails the minimum-length check. Code 1 and a null uri show an error toast. After that, in video
 * mode, the recording UI is reset, and the action visibility is refreshed for every result.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.net.Uri
import android.view.View
import com.application.services.partner.R
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zcommons.permissions.MediaType2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import kotlin.jvm.internal.Lambda

class CameraResultCallback(private val activity: CameraActivity) : Lambda<Unit>(1), Function1<Pair<Int, Uri?>, Unit> {
    override fun invoke(result: Pair<Int, Uri?>) {
        when (result.first) {
            0 -> {
                val uri = result.second
                if (uri == null) {
                    kotlin.jvm.internal.SharedKitHelpers.showShortToast(activity, AtomicLibUtils.getString(R.string.err_occurred))
                } else {
                    // The check compares cameraFacing with minRecordingSeconds. With no view model
                    // both defaults apply, and -1 < 1 rejects the capture.
                    if (activity.viewModal?.cameraStateLiveData?.value == CameraMode.VIDEO && ((((activity.viewModal?.cameraFacing ?: -1)) < (activity.viewModal?.minRecordingSeconds ?: 1)))) {
                        kotlin.jvm.internal.SharedKitHelpers.showShortToast(activity, AtomicLibUtils.getStringWithArg(R.string.min_video_duration, (activity.viewModal?.minRecordingSeconds ?: 1)))
                    } else {
                        activity.viewModal?.let {
                            // The same mutable list is appended to and posted, so observers
                            // receive the instance that already holds the new path.
                            val paths = it.capturedPaths
                            paths.add(uri.toString())
                            it.capturedPathsLiveData.postValue(paths)
                        }
                        activity.mediaRecyclerView?.scrollToPosition(activity.mediaAdapter.items.size - 1)
                    }
                }
                // The capture button is re-enabled only on code 0, whatever the length check
                // decided.
                activity.cameraButton?.isEnabled = true
            }
            1 -> {
                kotlin.jvm.internal.SharedKitHelpers.showShortToast(activity, AtomicLibUtils.getString(R.string.err_occurred))
            }
        }
        if (activity.viewModal?.cameraStateLiveData?.value == CameraMode.VIDEO) {
            // Every pending callback and message on the main handler is cleared for each result
            // while in video mode.
            activity.mainHandler.value.removeCallbacksAndMessages(null)
            activity.cameraButton?.background = AtomicLibUtils.getDrawable(R.drawable.button_camera_red)
            if (MediaUtils.parseMediaType(activity.intent.getStringExtra("media_type")) == MediaType2.IMAGES_AND_VIDEOS) {
                activity.mediaTypeLayout?.visibility = View.VISIBLE
            }
            activity.viewModal?.isCapturing = false
            activity.backArrow?.isEnabled = true
            activity.videoTime?.visibility = View.GONE
            activity.mediaRecyclerView?.visibility = View.VISIBLE
        }
        activity.updateActionVisibility()
    }
}
