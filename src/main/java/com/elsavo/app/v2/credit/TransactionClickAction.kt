package com.elsavo.app.v2.credit

import com.elsavo.app.v2.beans.CreditTransactionDetailsResponse

/** Placeholder path of a credit transaction's details (no endpoint constant names it). */
internal const val CREDIT_TRANSACTION_DETAILS = "credit-transaction-details"

/** Loads transaction [transactionId]'s details; the credit page shows them in the details sheet. */
internal suspend fun HPCreditVM.TransactionClickAction(transactionId: Int) {
    loadingEvent.value = true
    val response = repository.getAs(
        CREDIT_TRANSACTION_DETAILS,
        CreditTransactionDetailsResponse::class.java,
        hashMapOf<String, Any?>("TransactionId" to transactionId)
    )
    loadingEvent.value = false
    val error = response.error
    if (error != null) {
        errorEvent.value = error
        return
    }
    transactionDetailsEvent.value = response.data?.response
}
