package com.zomato.loginkit.common

/**
 * Outcome of a login call: SUCCESS carries the data, ERROR carries the message to show.
 */
class LoginResult<T>(val status: Status, val data: T?, val message: String?) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(data: T?): LoginResult<T> = LoginResult(Status.SUCCESS, data, null)

        fun <T> error(message: String?): LoginResult<T> = LoginResult(Status.ERROR, null, message)
    }
}
