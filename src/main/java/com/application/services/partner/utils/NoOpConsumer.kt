/*
 * A function object that takes its argument and does nothing with it.
 */
package com.application.services.partner.utils

internal object NoOpConsumer : (androidx.core.util.b_2) -> Unit {
    override fun invoke(it: androidx.core.util.b_2) {
        // NOTE-Not used
    }
}
