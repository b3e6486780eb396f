package com.zomato.loginkit.oauth

/**
 * The error of a login API call that threw: its message, or the generic text when it has none.
 */
class ThrowableErrorCallback(val throwable: Throwable) : ApiErrorCallback {
    override fun getErrorMessage(): String = throwable.message ?: LoginHelper.somethingWentWrongMessage
}
