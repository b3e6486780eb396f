package com.zomato.loginkit.oauth

import retrofit2.Response

/**
 * A login API call that failed: the callback that gives its error message and, when the server
 * answered, the response.
 */
class Failure(val callback: ApiErrorCallback, val response: Response<*>? = null)
