/*
 * Holder for an out-of-stock scheduled order row that keeps a nullable renderer for click and
 * update callbacks. Its nested observer lets a plain one-argument function be passed where
 * LiveData expects an Observer.
 */
package com.application.services.partner.order.ui.viewholders

import androidx.lifecycle.Observer
import com.application.services.partner.order.databinding.OosScheduledOrderViewBinding
import com.application.services.partner.order.models.ScheduledOrderOosModel
import com.application.services.partner.order.ui.viewrenderers.OrderItemActions
import com.application.services.uikit.utils.recyclerview.helper.ViewBindingViewHolder
import kotlin.jvm.internal.FunctionAdapter

class OosScheduledOrderViewHolder(
    binding: OosScheduledOrderViewBinding,
    val renderer: OrderItemActions?
) : ViewBindingViewHolder<ScheduledOrderOosModel>(binding) {

    /**
     * Forwards each emitted value to the wrapped function, which also serves as the function
     * delegate.
     */
    class FunctionObserver(private val function: kotlin.jvm.functions.Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(p0: Any?) {
            function.invoke(p0)
        }

        /**
         * Two adapters compare equal when both are Observers and FunctionAdapters around equal
         * functions, and hashCode matches that rule.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

    }
}
