package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

/**
 * Binds the provider of a switcher's items (for the bottom switchers: a BottomContainersProvider);
 * a null provider hides the switcher.
 */
interface ActionCallback<U> {
    fun bind(data: U?)
}
