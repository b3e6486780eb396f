package com.zomato.ui.atomiclib.utils.rv

/**
 * A callback that does nothing, for the places that must pass one.
 */
object UnitLambda : () -> Unit {
    override fun invoke() {}
}
