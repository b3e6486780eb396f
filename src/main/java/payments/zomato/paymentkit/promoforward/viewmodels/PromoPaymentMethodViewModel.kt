/*
 * Turns a flow type and page data into a one-time open event for either the none-eligible or the
 * multiple-eligible flow. Nothing is emitted until handlePage is called.
 */
package payments.zomato.paymentkit.promoforward.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.common.Event

class PromoPaymentMethodViewModel(
    private val flowType: String,
    private val pageData: Any?
) : ViewModel() {

    private val _openNoneEligibleFlow = MutableLiveData<Event<Bundle>>()
    val openNoneEligibleFlow: LiveData<Event<Bundle>> = _openNoneEligibleFlow

    private val _openMultipleEligibleFlow = MutableLiveData<Event<Bundle>>()
    val openMultipleEligibleFlow: LiveData<Event<Bundle>> = _openMultipleEligibleFlow

    /**
     * Any other flow type emits nothing. For either known type, pageData must be a Bundle, or the
     * cast throws.
     */
    fun handlePage() {
        when(flowType){
            "none_eligible" -> {
                _openNoneEligibleFlow.value = Event(pageData as Bundle)
            }
            "multiple_eligible"-> {
                _openMultipleEligibleFlow.value = Event(pageData as Bundle)
            }
        }
    }
}
