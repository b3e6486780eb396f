package com.application.services.partner.support.screens.escalation

import com.application.services.partner.data.Resource

/**
 * An error the escalation screen shows: inline in its no-content view (title, subtitle and a retry
 * button) or, when not inline, as a toast with the title.
 */
data class ErrorData(
    val shouldShowInlineError: Boolean = false,
    val messageTitle: String? = null,
    val messageSubtitle: String? = null,
    val buttonText: String? = null,
    val retryAction: (() -> Unit)? = null,
    val apiType: String? = null
)

/** A failed result as the screen's error: its message, shown as a toast. */
val Resource<*>.error: ErrorData?
    get() = message?.let { ErrorData(messageTitle = it) }

/** The same, under a name Resource's own error (its throwable) does not shadow. */
val Resource<*>.errorData: ErrorData?
    get() = message?.let { ErrorData(messageTitle = it) }
