package com.zomato.loginkit.model

import java.io.Serializable

/**
 * The outcome of a redirect step: the token read from the final url, or the error message.
 */
open class OauthRedirectBaseResponse(
    val token: String?,
    val errorMessage: String?
) : Serializable
