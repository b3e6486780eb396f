package com.application.services.partner.paymentskit.models.response

/** The access-token response under the name the payments repo reads it by. */
typealias PaymentTokenResponse2 = PaymentTokenResponse
