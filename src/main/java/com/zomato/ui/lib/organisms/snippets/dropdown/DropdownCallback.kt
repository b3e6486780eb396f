/*
 * The default reset action: it refreshes its controller as a completed action.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

internal class DropdownCallback(
    private val controller: DropdownController
) : () -> Unit {

    override fun invoke() {
        controller.refresh(actionDone = true)
    }
}
