package com.application.services.partner.data

/**
 * The state of a load as the view models publish it: loading, a success with its data, or an
 * error with its message. data may be set in any state (for example the last good data while
 * loading again or after an error).
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val throwable: Throwable? = null
) {

    /** The failure's throwable under the name the settings collectors check (e.g. a NoConnectivityException). */
    val error: Throwable?
        get() = throwable

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING;

        companion object {
            /**
             * A load that shows the last good (cached) data while it runs: the LOADING state under the
             * name the statements observers use.
             */
            val CACHED: Status = LOADING

            /**
             * A failure the server reports about the request's data: the ERROR state under the name
             * the outlet switch observer checks.
             */
            val DATA_VALIDATION_ERROR: Status = ERROR
        }
    }

    /**
     * The same three states under a second name; each value is the Status value itself, so the
     * two compare equal.
     */
    object Status2 {
        val SUCCESS = Status.SUCCESS
        val ERROR = Status.ERROR
        val LOADING = Status.LOADING
    }

    companion object ResourceFactory {

        fun <T> success(data: T?, message: String? = null): Resource<T> =
            Resource(Status.SUCCESS, data, message)

        fun <T> error(message: String?, data: T? = null, throwable: Throwable? = null): Resource<T> =
            Resource(Status.ERROR, data, message, throwable)

        fun <T> loading(data: T? = null): Resource<T> =
            Resource(Status.LOADING, data, null)

        /** An error with [msg], under the argument name the FSSAI OCR check uses. */
        fun <T> error(msg: String?): Resource<T> = error(message = msg, data = null)

        fun <T> loadingWithData(data: T? = null): Resource<T> = loading(data)

        /**
         * A success with data when there is data, else an error with message (data null).
         */
        fun <T> create(data: T?, message: String?): Resource<T> =
            if (data != null) success(data, message) else error(message)
    }

    /** The factory functions under the name the photo editing continuations use. */
    object Factory {
        fun <T> success(data: T?, message: String? = null): Resource<T> = ResourceFactory.success(data, message)

        fun <T> error(message: String?, data: T? = null): Resource<T> = ResourceFactory.error(message, data)

        fun <T> loading(data: T? = null): Resource<T> = ResourceFactory.loading(data)
    }
}
