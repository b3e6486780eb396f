/*
 * Shared no-argument function object that always returns true, typed as nullable Boolean.
 */
package com.zomato.ui.lib.utils.rv.pulltorefresh

import kotlin.jvm.functions.Function0

object ReturnTrueLambda : Function0<Boolean?> {
    override fun invoke(): Boolean? {
        return true
    }
}
