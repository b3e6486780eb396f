package com.zomato.karma

import androidx.annotation.Keep

@Keep
enum class IntegrityEvent(
        val eventName: String
) {
    /**
     * The only event; eventName is the string form sent for this check.
     */
    LOGIN("registration/login");
}
