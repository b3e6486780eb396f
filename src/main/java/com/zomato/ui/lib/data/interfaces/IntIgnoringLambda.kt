/*
 * Singleton no-op (Int) -> Unit; ViewportTrackable uses it as the default
 * setTrackingImpressionActive.
 */
package com.zomato.ui.lib.data.interfaces

object IntIgnoringLambda : (Int) -> Unit {
    override fun invoke(id: Int) {}
}
