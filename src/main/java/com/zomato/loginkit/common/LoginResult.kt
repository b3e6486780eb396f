package com.zomato.loginkit.common

/**
 * Outcome of a login call: SUCCESS carries the data, ERROR carries the message to show.
 */
class LoginResult<T>(val status: Status, val data: T?, val message: String?) {

    /**
     * A successful outcome of a login handler call.
     */
    constructor(success: com.zomato.loginkit.oauth.Success<out T>) : this(Status.SUCCESS, success.data, null)

    /**
     * A failed outcome of a login handler call; the message is read from its error callback.
     */
    constructor(failure: com.zomato.loginkit.oauth.Failure) : this(Status.ERROR, null, failure.callback.getErrorMessage())

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(data: T?): LoginResult<T> = LoginResult(Status.SUCCESS, data, null)

        fun <T> error(message: String?): LoginResult<T> = LoginResult(Status.ERROR, null, message)

        val SUCCESS = Status.SUCCESS
        val ERROR = Status.ERROR
    }

    /**
     * Keeps the status and message of the last login result the kit stored.
     */
    object LoginResultUtils {
        var lastStatus: Status? = null
            private set
        var lastMessage: String? = null
            private set

        fun store(status: Status, message: String?) {
            lastStatus = status
            lastMessage = message
        }
    }
}
