package com.application.services.partner.ads.models.network.ads.createads

import kotlinx.coroutines.CoroutineScope

/**
 * Maps each confirm button's payment code (or the default key when it has none)
 * to the button title and OTP flow flag.
 */
class CurateBottomButtonInfoSuspendLambda(
    val scope: CoroutineScope,
    private val info: AdsBillingButtonInfo?,
    val defaultKey: Int
) {

    /**
     * Builds a fresh map on each call; the scope is not used here and nothing suspends.
     */
    suspend operator fun invoke(): HashMap<Int, Pair<String?, Boolean?>> {
        val response = HashMap<Int, Pair<String?, Boolean?>>()
        info?.confirmButton?.toMutableList()?.forEach {
            when(val paymentCode = it.paymentCode) {
                null -> {
                    // Buttons without a payment code share defaultKey, so when several do, the
                    // last one wins.
                    response[defaultKey] = it.buttonTitle to it.isOtpFlow
                }
                else -> {
                    // A repeated payment code also overwrites the earlier entry; map order is not
                    // the list order.
                    response[paymentCode] = it.buttonTitle to it.isOtpFlow
                }
            }
        }
        return response
    }

}
