/*
 * Forwards a CTA action, possibly null, to the hosting activity when it is an
 * HPOrderSchedulingActivity; with any other host the action is dropped.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.orderscheduling.base.HPOrderSchedulingActivity

internal class CtaActionHandler(private val fragment: HPItemScheduleFragment) :
    (CTAAction?) -> Unit {
    override fun invoke(action: CTAAction?) {
        (fragment.requireActivity() as? HPOrderSchedulingActivity)?.handleCtaAction(action)
    }
}
