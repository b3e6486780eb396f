/*
 * Observes delivery details LiveData and, by type, either sets the status of the delivery details
 * view or hands a popup action to PopupActionHandler.
 */
package com.elsavo.app.v2.checkout

import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutDeliveryDetailsView
import com.elsavo.app.v2.notification.utilities.PopupActionHandler

class DeliveryDetailsResultObserver(
    private val type: Int,
    private val activity: HPCheckoutDeliveryDetailsActivity
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                activity.binding.deliveryDetailsView.setStatus(value as HPCartCheckoutDeliveryDetailsView.Status2)
            }
            else -> {
                // The extra args are the tag string, then the saved instrument and the payment
                // options. Both are read from the view model's interactor, which must be a
                // CheckoutDeliveryInteractor or the cast throws.
                PopupActionHandler.handlePopupAction(
                    value as PopupActionHandler.PopupAction,
                    activity,
                    null,
                    args = *arrayOf(
                        "checkout_dedt",
                        (activity.viewModel.getInteractor() as CheckoutDeliveryInteractor).savedInstrument,
                        (activity.viewModel.getInteractor() as CheckoutDeliveryInteractor).paymentOptions
                    )
                )
            }
        }
    }
}
