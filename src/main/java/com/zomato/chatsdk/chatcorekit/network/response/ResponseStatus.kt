package com.zomato.chatsdk.chatcorekit.network.response

/**
 * Outcome of a chat API call carried by ChatCoreBaseResponse: LOADING while in flight, SUCCESS for
 * a successful HTTP response, ERROR for a failed one, FAILURE for a failure reported to the screen,
 * and LOGOUT_USER_ERROR when refreshing the token itself is refused, so the user must log in again.
 * DISMISS asks the screen to close, FINISHED_WITH_SUCCESS that the flow is done and the screen
 * finishes with a result. REFRESH asks the screen to load its content again.
 */
enum class ResponseStatus {
    SUCCESS,
    ERROR,
    LOADING,
    FAILURE,
    LOGOUT_USER_ERROR,
    DISMISS,
    FINISHED_WITH_SUCCESS,
    REFRESH
}
