package com.zomato.loginkit.helpers

/**
 * What a Google sign-in hands to the login kit: the token, the account's email, and whether the
 * token is a server auth code rather than an id token.
 */
data class GoogleLoginData(val token: String?, val email: String?, val isAuthCode: Boolean)
