package com.zomato.chatsdk.activities

import android.app.Activity
import android.app.ProgressDialog
import java.lang.ref.WeakReference

/**
 * Holds the one blocking progress dialog a chat screen shows while its call runs.
 */
object ChatSDKUIKitRepo {
    private var progressDialog: WeakReference<ProgressDialog>? = null

    fun showProgress(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        hideProgress()
        val dialog = ProgressDialog(activity)
        dialog.setCancelable(false)
        dialog.show()
        progressDialog = WeakReference(dialog)
    }

    fun hideProgress() {
        progressDialog?.get()?.takeIf { it.isShowing }?.dismiss()
        progressDialog = null
    }
}
