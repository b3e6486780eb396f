package com.zomato.loginkit.model

/**
 * Why a Google sign-in gave no usable account: no account, no id token, or an API exception.
 */
enum class LoginFailureReason {
    FAILURE_ACCOUNT_NULL,
    FAILURE_ID_TOKEN_NULL,
    FAILURE_API_EXCEPTION
}
