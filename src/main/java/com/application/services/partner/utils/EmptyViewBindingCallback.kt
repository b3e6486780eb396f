package com.application.services.partner.utils

import androidx.viewbinding.ViewBinding

/**
 * A no-op callback that accepts a view binding and does nothing with it.
 */
internal object EmptyViewBindingCallback : kotlin.jvm.functions.Function1<ViewBinding, kotlin.Unit> {
    /**
     * Ignores the binding. Use it where a callback is required but no action is wanted.
     */
    override fun invoke(viewBindingType: ViewBinding) {
        // no-op
    }
}
