package com.elsavo.app.flashsale

import android.app.Activity
import com.elsavo.app.hpuikit.organism.FullScreenProgressDialog

/**
 * The full-screen progress shown over an activity while one of its requests runs: show() when the
 * request starts, hide() when its reply is in.
 */
class FlashSaleTracker(private val activity: Activity) {

    private val dialog by lazy { FullScreenProgressDialog(activity) }

    fun show() {
        if (!activity.isFinishing) dialog.show()
    }

    fun hide() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
