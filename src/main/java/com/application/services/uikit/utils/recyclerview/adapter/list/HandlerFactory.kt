/*
 * Creates a new Handler on each invocation, tied to the calling thread's Looper.
 */
package com.application.services.uikit.utils.recyclerview.adapter.list

import android.os.Handler

object HandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return Handler()
    }
}
