/*
 * Returns InventoryViewFragment's class simple name, the same string on every call.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

internal class SimpleNameFunction : () -> String? {
    override fun invoke(): String? = InventoryViewFragment::class.java.simpleName
}
