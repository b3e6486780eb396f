/*
 * A no-argument function object whose invoke does nothing and returns Unit.
 */
package com.application.services.partner.utils

internal class RationaleDialogNoOp : () -> Unit {
    override fun invoke() = Unit
}
