package com.zomato.karma.network

import com.zomato.karma.KarmaSdk
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Failures of the kit's fire-and-forget network jobs are logged, never thrown.
 */
object KarmaNetworkScope {
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        KarmaSdk.logAndPrintException(throwable)
    }
}
