/*
 * Singleton no-argument function that always returns false as a non-null Boolean.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

object ReturnFalseLambdaAlt:()-> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
