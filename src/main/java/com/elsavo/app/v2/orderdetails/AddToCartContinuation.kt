/*
 * Calls the repository's add-to-cart with a null first argument and two zeros, and returns its
 * result pair unchanged.
 */
package com.elsavo.app.v2.orderdetails

suspend fun addToCartContinuation(repository: HPOrderDetailsRepository): Pair<com.elsavo.app.v2.beans.CartUpdateResponse?, com.elsavo.app.v2.utilities.HPError?> {
    return repository.addItemToCart(null, 0, 0)
}
