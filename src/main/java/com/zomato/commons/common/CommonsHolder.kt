package com.zomato.commons.common

/**
 * Holds the app callback that renews the auth token before requests go out.
 */
class CommonsHolder private constructor() {

    /**
     * Renews the auth token when asked.
     */
    interface Callback {
        fun renewToken()
    }

    var callback: Callback? = null

    companion object {
        private val instance = CommonsHolder()

        @JvmStatic
        fun getInstance(): CommonsHolder = instance
    }
}
