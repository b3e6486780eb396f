package com.library.zomato.jumbo2.tables

/**
 * A named error with a free-form payload, sent through Jumbo.sendErrorLog.
 */
class ErrorLogEvent private constructor(
    @JvmField val errorName: String?,
    @JvmField val errorPayload: String?
) {

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    class Builder {
        var errorName: String? = null
        var errorPayload: String? = null

        fun build() = ErrorLogEvent(errorName, errorPayload)
    }
}
