/*
 * Passes the received index, null included, to the cart activity's bindTopContainer.
 */
package com.elsavo.app.v2.parchi

class CartScrollHandler(private val activity: HPParchiCartActivity) : (Int?) -> Unit {
    override fun invoke(index: Int?) {
        activity.bindTopContainer(index)
    }
}
