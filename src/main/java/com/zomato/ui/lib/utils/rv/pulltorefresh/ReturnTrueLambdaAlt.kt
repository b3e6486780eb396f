/*
 * Singleton no-argument function that always returns true as a non-null Boolean.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

object ReturnTrueLambdaAlt: () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
