package com.elsavo.app.v2.orderdetails

suspend fun addToCartContinuation(repository: HPOrderDetailsRepository): Baseresponse {
    // Calls addToCart with a null first argument and zero for both numbers.
    return repository.addToCart(null, 0, 0)
}
