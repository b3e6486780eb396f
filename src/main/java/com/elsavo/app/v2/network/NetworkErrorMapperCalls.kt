package com.elsavo.app.v2.network

import com.elsavo.app.v2.base.BaseHPRepository

/*
 * One-off calls that need no screen repository: each sends the request through a plain
 * [BaseHPRepository] and reads the body as [T]; a failure comes back as the response's error,
 * already logged by the repository.
 */

suspend inline fun <reified T> NetworkErrorMapper.doPostV2(
    url: String,
    params: MutableMap<String, Any?> = HashMap(),
    body: Any? = Any()
): HPResponse<T> = BaseHPRepository().run { readAs(rawPost(url, params, body), T::class.java) }

suspend inline fun <reified T> NetworkErrorMapper.doPutV2(
    url: String,
    params: MutableMap<String, Any?> = HashMap(),
    body: Any? = Any()
): HPResponse<T> = BaseHPRepository().run { readAs(rawPut(url, params, body), T::class.java) }

suspend inline fun <reified T> NetworkErrorMapper.doDeleteV2(
    url: String,
    params: MutableMap<String, Any?> = HashMap(),
    body: Any? = Any()
): HPResponse<T> = BaseHPRepository().run { readAs(rawDelete(url, params, body), T::class.java) }
