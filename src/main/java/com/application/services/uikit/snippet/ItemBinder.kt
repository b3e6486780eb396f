/*
 * A single-method interface, so a lambda taking a BindingContext can act as a binder.
 */
package com.application.services.uikit.snippet

fun interface ItemBinder {
    fun bind(context: BindingContext)
}
