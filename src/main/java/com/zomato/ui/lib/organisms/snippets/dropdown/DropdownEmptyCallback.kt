/*
 * Does nothing; onIconClicked installs it as the controller's reset action.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

internal object DropdownEmptyCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
