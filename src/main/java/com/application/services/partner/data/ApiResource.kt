package com.application.services.partner.data

/**
 * A request's state as the cuisine screen reads it: in flight, failed with the texts for the error
 * popup, or done with its data. data is null except on Success.
 */
sealed class ApiResource<out T> {
    abstract val data: T?

    object Loading : ApiResource<Nothing>() {
        override val data: Nothing? = null
    }

    data class Failure(val errorDisplayData: ErrorDisplayData?) : ApiResource<Nothing>() {
        override val data: Nothing? = null
    }

    data class Success<out T>(override val data: T) : ApiResource<T>()

    /** The Resource factory names, so a view model moves from Resource by its import alone. */
    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun <T> loading(data: T? = null): ApiResource<T> = Loading

        fun <T> success(data: T): ApiResource<T> = Success(data)

        @Suppress("UNUSED_PARAMETER")
        fun <T> error(message: String?, throwable: Throwable? = null): ApiResource<T> =
            Failure(ErrorDisplayData(title = message))
    }
}
