/*
 * Finishes the hosting activity on every call, whatever flag value arrives, but only when the host
 * is an HPOrderSchedulingActivity.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

import com.elsavo.app.v2.orderscheduling.base.HPOrderSchedulingActivity

internal class FinishActivityHandler(private val fragment: HPItemScheduleFragment) :
    (Boolean) -> Unit {
    override fun invoke(finishActivity: Boolean) {
        (fragment.requireActivity() as? HPOrderSchedulingActivity)?.finish()
    }
}
