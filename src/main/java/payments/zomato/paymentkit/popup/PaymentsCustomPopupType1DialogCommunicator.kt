/*
 * Callback contract the popup view uses to report positive and negative button taps, passing along
 * the tapped action.
 */
package payments.zomato.paymentkit.popup

import com.zomato.ui.atomiclib.data.button.ButtonData

interface PaymentsCustomPopupType1DialogCommunicator {
    fun onPositiveButtonClicked(buttonData : ButtonData?)
    fun onNegativeButtonClicked(buttonData : ButtonData?)
}
