package com.elsavo.app.v2.nps

import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.HPToastPOJO

/**
 * The NPS screen's message observers; [kind] 0: a toast is shown, 1: the progress dialog (while the
 * feedback is sent) is shown or dismissed.
 */
class HPNPSEventObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as HPNPSActivity).showToast(value as HPToastPOJO?)
            else -> {
                val activity = target as HPNPSActivity
                if (value == true) activity.progressDialog.show() else activity.progressDialog.dismiss()
            }
        }
    }
}
