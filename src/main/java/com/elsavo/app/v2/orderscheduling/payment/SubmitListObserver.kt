package com.elsavo.app.v2.orderscheduling.payment

import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Pushes each widget list the observer receives into the fragment's adapter.
 */
class SubmitListObserver(private val fragment: HPSchedulePaymentFragment) : Function1<List<HPWidgetConfig>, Unit> {
    override fun invoke(configs: List<HPWidgetConfig>) {
        fragment.adapter.submitList(configs)
    }
}
