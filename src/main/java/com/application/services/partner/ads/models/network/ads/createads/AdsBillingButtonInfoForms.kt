package com.application.services.partner.ads.models.network.ads.createads

/**
 * Each confirm button's payment code mapped to its title and whether it goes through the OTP step;
 * a button without a code is keyed by [defaultCode]. No buttons give an empty map.
 */
fun AdsBillingButtonInfo?.curateBottomButtonInfo(defaultCode: Int): HashMap<Int, Pair<String, Boolean>> {
    val labels = HashMap<Int, Pair<String, Boolean>>()
    this?.confirmButton?.filterNotNull()?.forEach { button ->
        labels[button.paymentCode ?: defaultCode] = Pair(button.buttonTitle.orEmpty(), button.isOtpFlow)
    }
    return labels
}
