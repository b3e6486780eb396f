package com.elsavo.app.v2.credit

/** A message banner of the credit screen: its text, kind and severity. */
data class CreditMessage(
    val title: String? = null,
    val bannerType: String? = null,
    val severity: String? = null
)
