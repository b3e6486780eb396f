/*
 * Base for the app's dialog fragments: supplies a main-thread coroutine scope whose SupervisorJob
 * is cancelled in onDestroy, and an inflater themed with HPAppTheme.
 */
package com.elsavo.app.v2.base

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.view.ContextThemeWrapper
import com.application.services.partner.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class BaseHPDialogFragment : AppCompatDialogFragment(), CoroutineScope {

    /**
     * Shared by every coroutine launched here; a failed child does not cancel the others, and
     * after onDestroy new launches are cancelled immediately.
     */
    val job: CompletableJob = SupervisorJob()
    val exceptionHandler = DialogExceptionHandler()

    fun createThemedInflater(inflater: LayoutInflater): LayoutInflater {
        return inflater.cloneInContext(ContextThemeWrapper(activity, R.style.HPAppTheme))
    }

    override val coroutineContext: CoroutineContext
        get() {
            return Dispatchers.Main + job + exceptionHandler
        }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    class DialogExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Uncaught exceptions from coroutines in this scope reach this handler, whose body does
         * nothing with them.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

}
