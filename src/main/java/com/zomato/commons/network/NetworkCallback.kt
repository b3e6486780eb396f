/*
 * Callback for an asynchronous result: data on success, a throwable on failure, both nullable.
 */
package com.zomato.commons.network

interface NetworkCallback<T> {

    fun onSuccess(data : T?)

    fun onFailure(throwable : Throwable?)

}
