package com.application.services.partner.soa.soa

/**
 * Loads a page of orders ([GetTransactionsContinuation]): [partnerId] and [period] are the date
 * range, a null [fromDate] or [toDate] sends the page size and offset, [transactionType] the order
 * to look for (none when null).
 */
internal suspend fun TransactionsVM.getTransactionsContinuation(
    partnerId: String,
    period: String,
    fromDate: String?,
    toDate: String?,
    transactionType: String?,
) = GetTransactionsContinuation(this, partnerId, period, fromDate, toDate, transactionType.orEmpty()).invokeSuspend()
