package payments.zomato.paymentkit.models

import java.io.Serializable

/**
 * Debug-build overrides of the payments and client hosts. The basic-auth values are
 * "user:password" strings; paymentsBaseUrl is the payments API base the web views match hosts
 * against.
 */
data class EnvironmentData(
    val paymentsBaseUrl: String,
    val paymentsBasicAuth: String? = null,
    val clientBaseUrl: String? = null,
    val clientBasicAuth: String? = null,
    val clientCookieName: String? = null
) : Serializable
