/*
 * Clears the cart through the repository, passing a fixed system source.
 */
package com.elsavo.app.v2.paymentstatus

internal suspend fun HPPaymentStatusVM.clearCartRoutine(){
    repository.clearCart("CLEAR_CART_SYSTEM")
}
