/*
 * Ignores the received flag and asks the host activity, if it is an HPOrderSchedulingActivity, to
 * handle a back press.
 */
package com.elsavo.app.v2.orderscheduling.payment

import com.elsavo.app.v2.orderscheduling.base.HPOrderSchedulingActivity

class ActivityRefreshObserver(private val fragment: HPSchedulePaymentFragment) : Function1<Boolean, Unit> {
    override fun invoke(isRefresh: Boolean) {
        (fragment.requireActivity() as? HPOrderSchedulingActivity)?.handleBackPress()
    }
}
