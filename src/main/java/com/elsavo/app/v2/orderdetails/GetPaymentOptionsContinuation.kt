package com.elsavo.app.v2.orderdetails

suspend fun getPaymentOptionsContinuation(repository: HPOrderDetailsRepository): List<PaymentMethodDetailResponse?> {
    // Requests payment options passing null as the only argument.
    return repository.getHPPaymentOptions(null)
}
