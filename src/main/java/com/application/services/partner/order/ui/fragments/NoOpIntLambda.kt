package com.application.services.partner.order.ui.fragments

/**
 * No-op callback that takes an Int.
 */
internal object NoOpIntLambda : (Int) -> Unit {
    /**
     * The Int argument is ignored, so one shared instance serves every caller.
     */
    override fun invoke(p1: Int) {}
}
