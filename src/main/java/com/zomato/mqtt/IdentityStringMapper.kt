/*
 * A string mapper that returns its input unchanged.
 */
package com.zomato.mqtt

internal object IdentityStringMapper : (String) -> String {
    override fun invoke(it: String) = it
}
