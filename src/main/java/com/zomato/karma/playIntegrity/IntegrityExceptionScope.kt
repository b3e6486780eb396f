package com.zomato.karma.playIntegrity

import com.zomato.karma.KarmaSdkBridge
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A failed integrity check is reported to the host as an event error for the user and tenant, and
 * logged; it is never thrown.
 */
class IntegrityExceptionScope(
    key: CoroutineContext.Key<*>,
    private val karmaSdkBridge: KarmaSdkBridge,
    private val userId: Long,
    private val tenant: String
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        karmaSdkBridge.notifyEventErrors(
            PLAY_INTEGRITY_ERROR,
            PLAY_INTEGRITY_CHECK_ERROR,
            userId,
            tenant,
            exception.message.orEmpty()
        )
        karmaSdkBridge.logAndPrintException(exception)
    }

    companion object {
        const val PLAY_INTEGRITY_ERROR = "play_integrity_error"
        const val PLAY_INTEGRITY_CHECK_ERROR = "play_integrity_check_error"
        const val PLAY_INTEGRITY_TRACKING = "play_integrity_tracking"
    }
}
