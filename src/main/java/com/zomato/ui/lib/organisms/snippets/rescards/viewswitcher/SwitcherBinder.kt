/*
 * Lets a switcher accept a BottomContainersProvider. The default bind does nothing.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import com.zomato.ui.lib.organisms.snippets.rescards.BottomContainersProvider

interface SwitcherBinder<U> {
    fun bind(data: BottomContainersProvider?) {}
}
