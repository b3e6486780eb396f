/*
 * Lets a provider supply switcher settings and get back the SwitcherState that bind builds.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

interface SwitcherConfigHolder {
    val switcherConfig: SwitcherConfig?
    fun setSwitcherState(switcherState: SwitcherState<*>)
}
