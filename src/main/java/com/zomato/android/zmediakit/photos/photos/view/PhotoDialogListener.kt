/*
 * Handles the confirm and discard buttons of the dialog shown after capturing. Confirm shows the
 * progress view. For the front camera it saves the captured paths through SaveMediaTask on the
 * thread pool; otherwise it returns them directly. Discard deletes the captured files and closes
 * the activity.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.net.Uri
import android.os.AsyncTask
import android.view.View
import com.google.android.play.core.splitinstall.l0
import com.zomato.android.zmediakit.photos.photos.tasks.SaveMediaTask
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.dialog.ActionDialog
import java.io.File

class PhotoDialogListener(private val activity: CameraActivity) : ActionDialog.ActionListener {
    override fun onPositiveClick(dialogFragment: ActionDialog) {
        l0.e?.onMediaConfirmed()
        activity.progressContainer?.visibility = View.VISIBLE
        dialogFragment.dismiss()
        if (activity.viewModal?.isFrontCamera == true) {
            SaveMediaTask(
                    activity.viewModal?.capturedPaths,
                    activity.uiHelper,
                    activity.applicationContext
            )
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else {
            // Without a view model an empty list is returned.
            activity.returnResult(activity.viewModal?.capturedPaths ?: arrayListOf())
        }
    }

    override fun onNegativeClick(dialogFragment: ActionDialog) {
        try {
            activity.viewModal?.capturedPaths?.forEach {
                val uri = Uri.parse(it)
                // A single failure, such as a null path, is caught outside the loop, so the
                // remaining files are left in place. dismiss and finish still run.
                val file = File(uri.path)
                if (file.exists()) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            AtomicLibUtils.logException(e)
        }
        dialogFragment.dismiss()
        activity.finish()
    }
}
