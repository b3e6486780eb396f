/*
 * Handles the video controls on the camera screen. Action 0 switches the camera state back to
 * photo mode. Any other code toggles recording: it stops a recording in progress, or otherwise
 * checks the capture limit and then starts one into the app's files directory and changes the
 * screen for recording.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.view.View
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.google.android.play.core.splitinstall.l0
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.File

class VideoRecordClickListener(val activity: CameraActivity, val action: Int) : View.OnClickListener {

    object VideoActions {
        const val BACK_ARROW = 0
    }

    override fun onClick(v: View) {
        when (action) {
            VideoActions.BACK_ARROW -> activity.viewModal?.cameraStateLiveData?.setValue(CameraMode.PHOTO)

            else ->
                activity.viewModal?.run {

                    // isCapturing decides the toggle: the start path below sets it to true, so the
                    // next tap on this button stops the recording.
                    if (isCapturing) {
                        activity.stopRecording()
                    } else {
                        // Recording is refused once the captured count reaches maxCount, which
                        // falls back to 10. The message is filled with maxCount.
                        if ((capturedPaths?.size ?: 0) >= (activity.viewModal?.maxCount
                                ?: 10)) {
                            // For example, with maxCount 3 and three captured paths the toast
                            // shows and no recording starts.
                            kotlin.jvm.internal.SharedKitHelpers.showShortToast(activity, AtomicLibUtils.getStringWithArg(R.string.limit_exceeded,
                                    activity.viewModal?.maxCount ?: 10))
                            return
                        }
                        l0.e?.onRecordClicked()
                        try {
                            val videoFile = File(activity.applicationContext.filesDir,
                                    MediaUtils.generateFileName("Video"))
                            activity.viewModal?.cameraResult?.let {
                                activity.cameraController?.recordVideo(videoFile, it)
                            }
                            // These screen changes and the isCapturing flag come after the
                            // recording call. If that call throws, they are skipped and the screen
                            // stays as it was.
                            activity.cameraButton?.background = AtomicLibUtils.getDrawable(R.drawable.camera_button_stop)
                            activity.mediaTypeLayout?.isVisible = false
                            activity.viewModal?.isCapturing = true
                            activity.backArrow?.isEnabled = false
                            activity.actionText?.isVisible = false
                            activity.actionText?.isEnabled = false
                            activity.videoTime?.isVisible = true
                            activity.mediaRecyclerView?.isVisible = false
                            activity.viewModal?.cameraFacing = -1
                            activity.videoTimerRunnable.run()
                        } catch (e: Exception) {
                            AtomicLibUtils.logException(activity.CameraStartRecordingException(e.message, e.cause))
                        }
                    }
                }
        }
    }
}
