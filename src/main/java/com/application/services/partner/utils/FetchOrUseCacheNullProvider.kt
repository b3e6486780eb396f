/*
 * A no-argument function object whose every call returns null, for any T.
 */
package com.application.services.partner.utils

internal class FetchOrUseCacheNullProvider<T> : () -> T?{
    override fun invoke(): T? = null
}
