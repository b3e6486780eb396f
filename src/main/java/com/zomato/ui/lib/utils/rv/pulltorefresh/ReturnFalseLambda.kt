/*
 * Shared no-argument function object that always returns false, typed as nullable Boolean.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

import kotlin.jvm.functions.Function0

object ReturnFalseLambda: Function0<Boolean?> {
    override fun invoke(): Boolean? {
        return false
    }
}
