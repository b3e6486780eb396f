/*
 * A shared list callback that ignores the list it receives.
 */
package com.application.services.uikit.utils.expandcollapse

object EmptyListCallback : (List<*>) -> Unit {
    override fun invoke(it: List<*>) {
    }
}
