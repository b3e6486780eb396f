/*
 * Handles the two capture-screen buttons, chosen by the action code. Action 0 ends the session:
 * with captured paths it shows the progress view and then either saves them through SaveMediaTask
 * on the shared thread pool (front camera) or returns them directly, and with none it just
 * finishes the activity. Any other code takes a photo into the app's files directory unless the
 * captured count has reached the limit.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.os.AsyncTask
import android.view.View
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.google.android.play.core.splitinstall.l0
import com.zomato.android.zmediakit.photos.photos.MediaUtils
import com.zomato.android.zmediakit.photos.photos.tasks.SaveMediaTask
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import java.io.File

class CaptureClickListener(val activity: CameraActivity, val action: Int) : View.OnClickListener {

    object CaptureActions {
        const val CAPTURE_DONE = 0
    }

    override fun onClick(v: View) {
        when (action) {
            CaptureActions.CAPTURE_DONE -> {
                l0.e?.onDoneClicked()
                // A null view model or a null or empty path list counts as nothing captured.
                if (activity.viewModal != null && !activity.viewModal!!.capturedPaths.isNullOrEmpty()) {
                    activity.progressContainer?.isVisible = true
                    if (activity.viewModal != null && activity.viewModal!!.isFrontCamera) {
                        SaveMediaTask(activity.viewModal?.capturedPaths,
                                activity.uiHelper,
                                activity.applicationContext)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                    else
                        activity.returnResult(activity.viewModal?.capturedPaths ?: arrayListOf())
                } else
                    activity.finish()
            }
            else -> {

                // If no view model is set, the limit falls back to 10. The toast below fills its
                // message with maxCount.
                if ((activity.viewModal?.capturedPaths?.size ?: 0) >= (activity.viewModal?.maxCount
                        ?: 10)
                ) {
                    // For example, with maxCount 5 and five captured paths the check holds, so the
                    // toast shows and the return skips the capture.
                    kotlin.jvm.internal.SharedKitHelpers.showShortToast(activity, AtomicLibUtils.getStringWithArg(R.string.limit_exceeded,
                            activity.viewModal?.maxCount ?: 10))
                    return
                }
                // The shutter is disabled before the capture starts, so it cannot be tapped again
                // in the meantime. This listener re-enables it only if starting the capture
                // throws.
                activity.cameraButton?.isEnabled = false
                l0.e?.onCaptureClicked()
                try {
                    val photoFile = File(activity.applicationContext.filesDir, MediaUtils.generateFileName(
                            "Camera"))
                    // With no cameraResult callback the photo is not taken.
                    activity.viewModal?.cameraResult?.let {
                        activity.cameraController?.takePhoto(photoFile, it)
                    }
                } catch (e: Exception) {
                    AtomicLibUtils.logException(activity.CameraTakePictureException(e.message, e.cause))
                    activity.cameraButton?.isEnabled = true
                }
            }

        }
    }
}
