package com.elsavo.app.v2.paymentstatus

import android.view.View
import com.elsavo.app.hpuikit.models.CTA

/** The retry CTA of the status: none hides the secondary button, one shows it. */
class StatusUpdateObserver(private val activity: HPPaymentStatusActivityV2) : (CTA?) -> Unit {

    override fun invoke(cta: CTA?) {
        activity.binding.hpBottomSecondCta.apply {
            visibility = if (cta != null) View.VISIBLE else View.GONE
            text = cta?.text
            setOnClickListener { activity.handleCtaAction(cta?.action) }
        }
    }
}
