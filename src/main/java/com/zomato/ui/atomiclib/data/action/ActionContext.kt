package com.zomato.ui.atomiclib.data.action

import okhttp3.Request

/**
 * Told how an API call made for a click action goes: when it starts, and its response.
 */
interface ActionContext {
    fun onStarted()

    fun onSuccess(response: ApiCallActionResponse?)

    fun onFailure(response: ApiCallActionResponse?, request: Request?)
}
