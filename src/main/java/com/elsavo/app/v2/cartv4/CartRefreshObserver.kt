/*
 * Finishes the cart activity with its result on any call; the Boolean value is ignored.
 */
package com.elsavo.app.v2.cartv4


class CartRefreshObserver(
    private val activity: HPCartActivityV4,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        activity.finishWithResult()
    }
}
