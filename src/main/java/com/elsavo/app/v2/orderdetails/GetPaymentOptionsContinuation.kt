/*
 * Fetches payment options from the repository with a null argument and returns its response/error
 * pair as is.
 */
package com.elsavo.app.v2.orderdetails

suspend fun getPaymentOptionsContinuation(repository: HPOrderDetailsRepository): Pair<com.elsavo.app.v2.beans.HPPaymentOptionsResponse?, com.elsavo.app.v2.utilities.HPError?> {
    return repository.getPaymentOptions(null)
}
