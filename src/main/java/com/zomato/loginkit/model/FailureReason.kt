package com.zomato.loginkit.model

/**
 * Why a login action failed.
 */
enum class FailureReason {
    NETWORK_CALL_FAILURE
}
