/*
 * Adapts a callback to ChangeObserver: kind 0 routes each change through
 * MultipleEligibleViewModel.onVpaChanged, other kinds call the callback directly.
 */
package payments.zomato.paymentkit.promoforward.viewmodels

import com.zomato.lifecycle.ChangeObserver

class ObserverWrapper(
    val kind: Int,
    val callback: Function1<Any?, Unit>
) : ChangeObserver<Any?> {

    override fun onChanged(p0: Any?) {
        when(kind) {
            0 -> MultipleEligibleViewModel.onVpaChanged(p0, callback)
            else -> callback.invoke(p0)
        }
    }

}
