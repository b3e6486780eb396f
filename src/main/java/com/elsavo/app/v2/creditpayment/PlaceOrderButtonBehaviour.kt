package com.elsavo.app.v2.creditpayment

import android.view.View
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView

/** The state the pay button shows ([HPPlaceOrderView.Status]). */
typealias StatusButtonState = HPPlaceOrderView.Status

/**
 * What the pay button does: a tap on it ([HPPlaceOrderView.onStatusUpdate], with the status it
 * shows) is a click; [onUpdate] takes a new state for it, [onLongClicked] a long press.
 */
interface PlaceOrderButtonBehaviour : (HPPlaceOrderView.Status) -> Unit {

    fun onUpdate(status: StatusButtonState)

    fun onClick()

    fun onLongClicked(view: View)

    override fun invoke(status: HPPlaceOrderView.Status) = onClick()
}
