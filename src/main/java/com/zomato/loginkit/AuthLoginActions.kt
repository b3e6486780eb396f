package com.zomato.loginkit

/**
 * The actions a login helper reports back to; the same listener as LoginStatusListener.
 */
typealias AuthLoginActions = LoginStatusListener
