/*
 * Asks the repository for an invoice download path, passing zero as its argument.
 */
package com.elsavo.app.v2.orderdetails

suspend fun downloadInvoicePathContinuation(repository: HPOrderDetailsRepository): String {
    return repository.downloadInvoicePath(0)
}
