/*
 * Checks client and server certificate chains with the platform's default X509 trust manager,
 * while reporting the client credentials' certificates as the accepted issuers. The platform
 * manager is built lazily on first check from TrustManagerFactory initialised with a null
 * KeyStore, which is the JSSE default trust store.
 */
package com.zomato.commons.network

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class TrustAllManager(val credentials: ClientCredentials) : X509TrustManager {

    private val platformTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // first() throws NoSuchElementException if the factory yields no X509TrustManager, and
        // that surfaces on the first trust check.
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        // arrayOf(*it) copies the Array<out X509Certificate> into a plain Array<X509Certificate>
        // for the platform call. A null chain stays null.
        platformTrustManager.checkClientTrusted(chain?.let { arrayOf(*it) }, authType)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        platformTrustManager.checkServerTrusted(chain?.let { arrayOf(*it) }, authType)
    }

    /**
     * Returns the client certificate chain held in credentials, not the platform's issuer list.
     */
    override fun getAcceptedIssuers(): Array<out X509Certificate>? {
        return credentials.certificates
    }
}
