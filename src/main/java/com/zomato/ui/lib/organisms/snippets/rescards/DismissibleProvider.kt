/*
 * Exposes a nullable flag for dismissibility, so null is a third state.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

interface DismissibleProvider {
    val dismissible: Boolean?
}
