/*
 * Bundles a client certificate chain, its private key and alias names so TLS key and trust
 * managers can serve them.
 */
package com.zomato.commons.network

import java.security.PrivateKey
import java.security.cert.X509Certificate

class ClientCredentials(
    val certificates: Array<out X509Certificate>,
    val privateKey: PrivateKey,
    val aliases: Array<out String>
)
