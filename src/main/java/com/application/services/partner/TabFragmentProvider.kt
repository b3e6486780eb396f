package com.application.services.partner

/**
 * Keeps the position of each tab of the main screen under its key (such as "menu_v3"), so a tab
 * can be found by key; a key that is not registered has no position.
 */
open class TabFragmentProvider {

    val fragmentRegistry: HashMap<String, Int> = HashMap()

    /** The registry itself, for callers that fill it while building the tabs. */
    fun getFragmentRegistryMap(): HashMap<String, Int> = fragmentRegistry
}
