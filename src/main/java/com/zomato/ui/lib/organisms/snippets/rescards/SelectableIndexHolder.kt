/*
 * Adds a writable selected index to the primary-toggle contract for implementers.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

interface SelectableIndexHolder: PrimaryToggleProvider {
    var selectedIndex: Int
}
