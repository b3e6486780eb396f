package com.application.services.partner.paymentskit.utils

import kotlinx.coroutines.runBlocking
import payments.zomato.paymentkit.common.TokenFetcher

/** Fetches a fresh payments access token of the merchant user when the kit asks for one. */
class MerchantTokenFetcher(private val userId: String) : TokenFetcher() {
    override fun doInBackground(): String? = runBlocking { PaymentRemoteService.fetchSessionId(userId) }
}
