package com.application.services.partner.order.ui.fragments

@Suppress("UNCHECKED_CAST")
class PermissionRequestAction(
    private val owner: OrderFragment,
) : (Int) -> Unit {

    /** Asks the owner's permission helper to request its permissions. */
    override fun invoke(id: Int) {
        // The id argument is ignored; every invocation makes the same request.
        owner.bluetoothPermissionHelper.value.requestPermission(owner)
    }
}
