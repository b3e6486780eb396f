/*
 * Serves one fixed set of client credentials to the TLS layer. Whatever alias or key type is asked
 * for, the same certificate chain and private key come back. No server aliases are offered, so the
 * manager only acts on the client side of a handshake.
 */
package com.zomato.commons.network

import java.net.Socket
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import javax.net.ssl.X509KeyManager

class ClientKeyManager(val credentials: ClientCredentials) : X509KeyManager {

    override fun chooseClientAlias(keyType: Array<String>?, issuers: Array<Principal>?, socket: Socket?): String = ""

    override fun chooseServerAlias(keyType: String?, issuers: Array<Principal>, socket: Socket): String = ""

    /**
     * The alias argument is ignored, so every alias, including null, resolves to
     * credentials.certificates.
     */
    override fun getCertificateChain(alias: String?) = credentials.certificates

    override fun getClientAliases(keyType: String?, issuers: Array<Principal>) = credentials.aliases

    override fun getPrivateKey(alias: String?) = credentials.privateKey

    override fun getServerAliases(keyType: String?, issuers: Array<Principal>): Array<String> = emptyArray()
}
