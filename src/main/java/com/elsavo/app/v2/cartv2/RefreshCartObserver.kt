/*
 * Refreshes the cart on every emission, whether the value is true or false.
 */
package com.elsavo.app.v2.cartv2

class RefreshCartObserver(
    val activity: HPCartActivityV3
) : Function1<Boolean, kotlin.Unit> {

    override operator fun invoke(value: Boolean) {
        activity.refreshCart()
    }
}
