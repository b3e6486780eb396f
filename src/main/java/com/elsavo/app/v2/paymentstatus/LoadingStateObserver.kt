package com.elsavo.app.v2.paymentstatus

import android.view.View
import androidx.lifecycle.Observer

/**
 * One observer class for the status screen's flags; [id] picks what they drive: 0 the loader,
 * 1 the back (home) button, 2 the separator above the bottom area once the animation is over.
 */
class LoadingStateObserver(private val activity: HPPaymentStatusActivityV2, private val id: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (id) {
            0 -> if (value == true) activity.progressDialog.show() else activity.progressDialog.dismiss()
            1 -> activity.binding.backHiv.visibility = if (value == true) View.VISIBLE else View.GONE
            2 -> activity.binding.separator.visibility = if (value == true) View.VISIBLE else View.GONE
        }
    }
}
