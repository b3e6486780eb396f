package com.zomato.loginkit.oauth

/**
 * A login API call that succeeded: its data and the request id the server sent back.
 */
class Success<T>(val data: T, val requestId: String?)
