package payments.zomato.paymentkit.network

import java.io.Serializable

/**
 * The network-related part of the environment data: payments basic auth and the client host with
 * its basic auth and cookie name.
 */
data class NetworkEnvironmentData(
    val paymentsBasicAuth: String? = null,
    val clientBaseUrl: String? = null,
    val clientBasicAuth: String? = null,
    val clientCookieName: String? = null
) : Serializable
