/*
 * Forwards the toast data, possibly null, to the fragment's showToast unchanged.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

import com.elsavo.app.hpuikit.HPToastPOJO

internal class ShowToastHandler(private val fragment: HPItemScheduleFragment) :
    (HPToastPOJO?) -> Unit {
    override fun invoke(toast: HPToastPOJO?) {
        fragment.showToast(toast)
    }
}
