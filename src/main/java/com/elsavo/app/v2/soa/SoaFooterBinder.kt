/*
 * Binds a nullable footer's primary and secondary calls to action onto the activity's save and
 * cancel buttons. Each button gets that action's text and a click dispatcher that carries the
 * action.
 */
package com.elsavo.app.v2.soa

import com.application.services.partner.ui.fragments.DispatchingClickListener
import com.application.services.partner.ui.viewrenderers.ClickDispatcher2
import com.elsavo.app.v2.beans.SoaFooter

class SoaFooterBinder(private val activity: HpSoaDownloadActivity) : (SoaFooter?) -> Unit {
    override fun invoke(footer: SoaFooter?) {
        with(activity) {
            // A null footer or a missing action still attaches both listeners, only with null text
            // and a null action.
            val primaryCta = footer?.cta
            val secondaryCta = footer?.secondaryCTA

            binding.saveButton.apply {
                text = primaryCta?.text
                setOnClickListener(ClickDispatcher2(29, activity, primaryCta))
            }

            binding.cancelButton.apply {
                text = secondaryCta?.text
                setOnClickListener(DispatchingClickListener(25, activity, secondaryCta))
            }
        }
    }
}
