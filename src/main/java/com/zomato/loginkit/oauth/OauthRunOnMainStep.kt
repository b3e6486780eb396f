/*
 * Wraps a block so that run calls it once, on whichever thread calls run.
 */
package com.zomato.loginkit.oauth

internal class OauthRunOnMainStep(private val block: () -> Unit) {

    fun run() {
        block()
    }
}
