package com.application.services.partner.paymentskit

/** The merchant user's contact details and the amount, for the payments log-in page. */
data class LoginFlowRequest(
    val phone: String,
    val email: String,
    val amount: String
)
